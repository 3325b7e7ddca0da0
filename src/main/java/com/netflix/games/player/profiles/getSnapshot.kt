package com.netflix.games.player.profiles

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent

object getSnapshot {
    /**
     * Each call builds new instances. The current-profile source and the equals component share
     * the same platform, user agent, store, logger and metrics. Only ProfileStoreImpl receives
     * config.
     */
    fun CompositeMetrics(
        platform: NetflixPlatform,
        userAgent: UserAgent,
        store: com.netflix.mediaclient.service.diff,
        config: com.netflix.mediaclient.service.config.putMetric,
        logger: ClLogger,
        metrics: com.netflix.games.b.CompositeMetrics,
    ): ProfilesApi {
        val profileStore = ProfileStoreImpl(
            platform = platform,
            userAgent = userAgent,
            store = store,
            config = config,
            logger = logger,
            metrics = metrics,
        )
        // The same metrics object also goes directly to the collector.
        return com.netflix.games.player.profiles.CompositeMetricsCollector(
            profileStore,
            com.netflix.games.player.profiles.equals(
                platform,
                userAgent,
                store,
                logger,
                metrics,
            ),
            metrics,
        )
    }
}
