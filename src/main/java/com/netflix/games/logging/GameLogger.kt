package com.netflix.games.logging

/** Where GameTelemetry writes what it sent (debug) and the events it dropped (error). */
interface GameLogger {
    fun debug(tag: String, message: String)

    fun error(tag: String, message: String)
}
