package com.netflix.games.performance.telemetry

/** Where TelemetryApiImpl sends the game's events: in-game events, and CL events by name with their JSON. */
internal interface EventSink {
    fun logEvent(event: InGameEvent)

    fun sendCLEvent(name: String, value: String)
}
