/*
 * Serves as the telemetry entry point: it forwards CL and in-game events to the event sender and
 * answers whether player attribution should be enabled. The asynchronous attribution check runs in
 * this object's own coroutine scope, which defaults to the IO dispatcher. That check consults two
 * gates before it asks the attribution provider.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Telemetry Implementation
 * */
internal class CompositeMetrics(
    private val featureConfig: com.netflix.games.e.CompositeMetrics,
    private val attributionClient: com.netflix.games.e.putMetric,
    private val eventSender: getMetric,
    private val attributionProvider: setIsValid,
    override val metrics: com.netflix.games.b.CompositeMetrics,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    override val name: String = "TelemetryClientImpl"
) : TelemetryApi, TelemetryExtendedApi, com.netflix.games.b.set, CoroutineScope {
    override fun sendCLEvent(name: String, json: String) {
        eventSender.getMetric(name, json)
    }

    override fun logEvent(event: InGameEvent) {
        eventSender.CompositeMetrics(event)
    }

    override fun shouldEnablePlayerAttribution(): Boolean {
        return attributionProvider.putMetric()
    }

    /**
     * The checks stop at the first false, so the provider is consulted only when both gates pass.
     * The callback runs on this scope's dispatcher, and an exception from any check means it is
     * never called.
     */
    override fun shouldEnablePlayerAttribution(callback: Callback<Boolean>) {
        launch {
            val result = if (!featureConfig.putMetric()) {
                NetflixResult.withData(false)
            } else if (!attributionClient.putMetric()) {
                NetflixResult.withData(false)
            } else {
                NetflixResult.withData(shouldEnablePlayerAttribution())
            }
            callback.onResult(result)
        }
    }
}
