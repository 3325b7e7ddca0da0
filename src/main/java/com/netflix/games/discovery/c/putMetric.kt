/*
 * Gives suspend access to several GraphQL requests through a shared client and config that must
 * first be supplied by the two-argument getMetric. Each suspend method builds a single-use request
 * object from helpers in this package and runs it. The result is returned unchanged.
 */
package com.netflix.games.discovery.c

import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.invoke

internal class putMetric : CompositeMetrics {

  /**
   * Both lateinit fields throw UninitializedPropertyAccessException if any suspend method runs
   * before getMetric(client, config) sets them.
   */
  private lateinit var config: com.netflix.nfgsdk.internal.graphql.impl.diff
  private lateinit var client: com.netflix.nfgsdk.internal.graphql.d.putMetric
  override fun getMetric(client: com.netflix.nfgsdk.internal.graphql.d.putMetric, config: com.netflix.nfgsdk.internal.graphql.impl.diff) {
    this.client = client
    this.config = config
  }

  override suspend fun getMetric(gameId: String, deviceId: String, profileId: String): DeviceBatteryMetricsCollector.diff {
    // Arguments go to equals in the order gameId, profileId, deviceId.
    return com.netflix.games.discovery.c.equals(gameId, profileId, deviceId, client, config).CompositeMetrics()
  }

  override suspend fun putMetric(gameId: String, deviceId: String, titleId: String): invoke {
    return getMetrics(gameId, client, config, deviceId, titleId).CompositeMetrics()
  }

  override suspend fun diff(numberOfGames: Int, queryParam: String): PinotGameDetailPageQuery.Game {
    return com.netflix.games.discovery.c.diff(numberOfGames, queryParam, client, config).getMetric()
  }

  /**
   * Delegates to set, so a response with no data surfaces here as an ApolloException.
   */
  override suspend fun diff(): com.netflix.nfgsdk.internal.graphql.data.getMetrics.CompositeMetrics {
    return set(client, config).set()
  }
}
