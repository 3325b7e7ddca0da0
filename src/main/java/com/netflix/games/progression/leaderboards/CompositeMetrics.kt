/*
 * Builds a LeaderboardsApi by passing both metrics objects to getMetrics, callable statically from
 * Java.
 */
package com.netflix.games.progression.leaderboards

import com.netflix.games.a.e.getMetrics

object CompositeMetrics {
  @JvmStatic
  fun leaderboardsApi(
    metrics: com.netflix.games.a.e.CompositeMetrics,
    statsMetrics: com.netflix.games.b.CompositeMetrics
  ): LeaderboardsApi {
    return getMetrics(metrics, statsMetrics)
  }
}
