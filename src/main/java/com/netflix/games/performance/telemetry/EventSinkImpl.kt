package com.netflix.games.performance.telemetry

import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.GameLogger
import com.netflix.games.reporting.ErrorTracker
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.metrics.MetricsProvider

/**
 * TelemetryApiImpl's event sink, as TelemetryApiFactory builds it: GameTelemetry turns the events
 * into CL events for the logger (with the gameplay session id the provider gives) and keeps the
 * app context's sub game id; its debug lines go to the log, the events it drops to the log as errors.
 */
internal class EventSinkImpl(
    @Suppress("UNUSED_PARAMETER") errorTracker: ErrorTracker,
    logger: ClLogger,
    service: MetricsProvider,
    appContext: GameAppContext,
) : EventSink, GameLogger {
    private val telemetry = GameTelemetry(this, logger, service, appContext)

    override fun logEvent(event: InGameEvent) = telemetry.reportEvent(event)

    override fun sendCLEvent(name: String, value: String) = telemetry.reportJsonEvent(name, value)

    override fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
