package com.netflix.games.b

/** The obfuscated package's name for the SDK's tagged logger. */
typealias Logger = com.netflix.games.logging.Logger
