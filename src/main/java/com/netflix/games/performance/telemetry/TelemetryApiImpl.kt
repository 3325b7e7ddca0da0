/*
 * Implements the public telemetry API as a thin facade: in-game events and CL events pass straight
 * to the EventSink, and the player-attribution answer comes from the TelemetryStore. The callback
 * variant runs as a coroutine in this object's own scope, on Dispatchers.IO by default, so the
 * callback fires on that dispatcher and not on the caller's thread.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.features.FeatureFlag
import com.netflix.games.features.FeatureFlagStore
import com.netflix.games.reporting.ErrorTracker
import com.netflix.games.reporting.MetricsReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.StringTable3
import kotlin.coroutines.CoroutineContext

@Suppress("LongParameterList")
internal class TelemetryApiImpl(
        private val featureFlagStore: FeatureFlagStore,
        private val featureFlag: FeatureFlag,
        private val eventSink: EventSink,
        private val telemetryStore: TelemetryStore,
        private val errorTracker: ErrorTracker,
        override val coroutineContext: CoroutineContext = Dispatchers.IO,
        override val tag: String = StringTable3.lookupLabel(5670)
) : MetricsReporter,
        TelemetryApi,
        TelemetryExtendedApi,
        CoroutineScope {

    override fun getErrorTracker(): ErrorTracker {
        return errorTracker
    }

    override fun logEvent(event: InGameEvent) {
        eventSink.logEvent(event)
    }

    override fun sendCLEvent(name: String, value: String) {
        eventSink.sendCLEvent(name, value)
    }

    /**
     * The gates are checked in order and short-circuit: if the store-level flag is off,
     * awaitEnabled is never called. If either gate fails the result is false and the store is
     * never asked, so no attribution data point is logged.
     */
    override fun shouldEnablePlayerAttribution(callback: Callback<Boolean>) {
        launch {
            val result = when {
                !featureFlagStore.isFeatureEnabled() -> NetflixResult.withData(false)
                !featureFlag.awaitEnabled() -> NetflixResult.withData(false)
                else -> NetflixResult.withData(shouldEnablePlayerAttribution())
            }
            callback.onResult(result)
        }
    }

    override fun shouldEnablePlayerAttribution(): Boolean {
        return telemetryStore.shouldEnablePlayerAttribution()
    }
}
