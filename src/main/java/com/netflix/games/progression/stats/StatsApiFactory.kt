/*
 * Assembles the stats stack in a fixed order: LoggingCompositeMetrics wraps the possibly null
 * config, StatsManager takes it with the context and platform, and StatsApiImpl wraps the manager.
 */
package com.netflix.games.progression.stats

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.games.progression.stats.metrics.LoggingCompositeMetrics
import com.netflix.nfgsdk.internal.metrics.MetricsProvider

object StatsApiFactory {

  @JvmStatic
  fun createStatsApi(
    config: MetricsProvider?,
    context: Context,
    platform: NetflixPlatform
  ): StatsApiImpl {
    return StatsApiImpl(
      StatsManager(
        LoggingCompositeMetrics(config),
        context,
        platform
      )
    )
  }
}
