package com.netflix.games.performance.telemetry

/** What GameTelemetry does: reports an in-game event, or a CL event by name with its JSON. */
interface MetricReporter {
    fun reportEvent(clogEvent: InGameEvent)

    fun reportJsonEvent(clogName: String, eventJson: String)
}
