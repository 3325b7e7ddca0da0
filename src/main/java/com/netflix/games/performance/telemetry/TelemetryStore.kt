package com.netflix.games.performance.telemetry

/** Answers whether player attribution is on (TelemetryStoreImpl). */
internal interface TelemetryStore {
    fun shouldEnablePlayerAttribution(): Boolean
}
