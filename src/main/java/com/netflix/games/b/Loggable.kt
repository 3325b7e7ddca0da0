package com.netflix.games.b

/** The obfuscated package's name for a class that logs under its tag. */
typealias Loggable = com.netflix.games.logging.LoggingTarget
