/*
 * Answers whether player attribution is enabled by reading the config flag, and records each query
 * as a CL event carrying the current cloud-save identifier and a metrics snapshot.
 */
package com.netflix.games.performance.telemetry

import com.netflix.cl.model.event.discrete.game.ShouldEnablePlayerAttribution
import com.netflix.games.cl.ClLogger
import com.netflix.games.reporting.ErrorTracker
import com.netflix.games.reporting.MetricsReporter
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.nfgsdk.internal.cloudsave.context.CloudSaveContext
import com.netflix.nfgsdk.internal.metrics.MetricsProvider

internal class TelemetryStoreImpl(
        private val config: ConfigAgent,
        private var service: MetricsProvider,
        private val logger: ClLogger,
        private val errorTracker: ErrorTracker,
        override val tag: String = "TelemetryStoreImpl"
) : MetricsReporter, TelemetryStore {

    override fun getErrorTracker(): ErrorTracker {
        return errorTracker
    }

    override fun shouldEnablePlayerAttribution(): Boolean {
        val identifier = CloudSaveContext.Current.identifier()
        // Logging happens before the config is read, so every call emits one data point whatever
        // the answer.
        val deviceStatus = service.createMetrics()

        // LOG data point
        logger.logEvent(ShouldEnablePlayerAttribution(identifier, deviceStatus, null))
        return config.isPlayerAttributionEnabled()
    }
}
