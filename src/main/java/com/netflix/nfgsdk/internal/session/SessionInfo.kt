package com.netflix.nfgsdk.internal.session

/** The gameplay session the legacy gamer credentials log under: the platform's SessionAgent. */
typealias SessionInfo = SessionAgent
