package com.netflix.games.performance.telemetry

import com.netflix.games.Callback

/** In-game events and whether player attribution is on. */
interface TelemetryApi {
    fun logEvent(event: InGameEvent)

    fun shouldEnablePlayerAttribution(callback: Callback<Boolean>)

    fun shouldEnablePlayerAttribution(): Boolean
}
