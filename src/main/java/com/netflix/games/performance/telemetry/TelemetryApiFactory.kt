/*
 * Wires one set of shared services into a TelemetryApiImpl. The error tracker, logger and metrics
 * provider are handed to both a new EventSinkImpl and a new TelemetryStoreImpl. Nothing is cached,
 * so each create call builds a fresh sink and store.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.cl.ClLogger
import com.netflix.games.features.FeatureFlag
import com.netflix.games.features.FeatureFlagStore
import com.netflix.games.reporting.ErrorTracker
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.metrics.MetricsProvider

internal object TelemetryApiFactory {
    @JvmStatic
    fun create(
            errorTracker: ErrorTracker,
            logger: ClLogger,
            appContext: GameAppContext,
            platform: NetflixPlatform,
            service: MetricsProvider,
            config: ConfigAgent,
            featureFlagStore: FeatureFlagStore,
            featureFlag: FeatureFlag
    ): TelemetryApi {

        // Named arguments keep each collaborator matched to its constructor slot, while
        // coroutineContext and tag keep their defaults.
        return TelemetryApiImpl(
            featureFlagStore = featureFlagStore,
            featureFlag = featureFlag,
            eventSink = EventSinkImpl(
                errorTracker,
                logger,
                service,
                appContext
            ),
            telemetryStore = TelemetryStoreImpl(config, service, logger, errorTracker),
            errorTracker = errorTracker
        )
    }
}
