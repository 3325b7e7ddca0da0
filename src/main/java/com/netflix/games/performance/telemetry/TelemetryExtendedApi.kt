package com.netflix.games.performance.telemetry

/** What the Unity bridge adds to [TelemetryApi]: a client-logging event by type name with its JSON data. */
interface TelemetryExtendedApi {
    fun sendCLEvent(name: String, value: String)
}
