package com.netflix.games.progression.stats

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.i.equals

object StatsApiFactory {

  @JvmStatic
  fun createStatsApi(
    config: equals,
    context: Context,
    platform: NetflixPlatform
  ): StatsApiImpl {
    return StatsApiImpl(
      getMetric(
        com.netflix.games.progression.stats.e.set(config),
        context,
        platform
      )
    )
  }
}
