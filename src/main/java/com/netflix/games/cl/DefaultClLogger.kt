package com.netflix.games.cl

/** The CL logger used where none is passed in: ClLoggerImpl, which logs through the static CL stack. */
typealias DefaultClLogger = ClLoggerImpl
