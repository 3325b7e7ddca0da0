/*
 * Assembles the telemetry client. It builds the event sender and the attribution provider from the
 * shared metrics, logger and service, then combines them with the feature config and attribution
 * client in a CompositeMetrics. The result keeps that class's default IO coroutine context and
 * name.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.GameAppContext

object putMetric {
    @JvmStatic
    fun create(
        metrics: com.netflix.games.b.CompositeMetrics,
        logger: ClLogger,
        appContextInfo: GameAppContext,
        platform: NetflixPlatform,
        service: com.netflix.mediaclient.service.diff,
        config: com.netflix.mediaclient.service.config.putMetric,
        featureConfig: com.netflix.games.e.CompositeMetrics,
        attributionClient: com.netflix.games.e.putMetric
    ): TelemetryApi {
        val eventSender = set(metrics, logger, service, appContextInfo)
        val attributionProvider = isValid(config, service, logger, metrics)
        return CompositeMetrics(
            featureConfig = featureConfig,
            attributionClient = attributionClient,
            eventSender = eventSender,
            attributionProvider = attributionProvider,
            metrics = metrics
        )
    }
}
