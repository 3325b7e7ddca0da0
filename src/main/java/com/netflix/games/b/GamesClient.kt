package com.netflix.games.b

/** The obfuscated package's names for a class that logs under its tag, and the logger it logs through. */
typealias GamesClient = com.netflix.games.logging.LoggingTarget
typealias ClientConfig = com.netflix.games.logging.Logger
