/*
 * Serves MetricsApi by building a new request object on each call, handing it the GraphQL client
 * and config saved by setClients, and returning that object's fetch result. Nothing is cached
 * between calls. setClients has to run first, because both fields are lateinit.
 */
package com.netflix.games.discovery.c

import com.netflix.games.discovery.queries.DeviceBatteryFetcher as BatteryMetricsRequest
import com.netflix.games.discovery.queries.PinotGameDetailFetcher as MetricsLookup
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery as DeviceBatteryMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery as MetricsQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.nativeInvoke as MetricFields
import com.netflix.nfgsdk.internal.graphql.impl.ProductLifecycle as GraphQlConfig

internal class MetricsService : MetricsApi {
    /**
     * Reading either field before setClients throws UninitializedPropertyAccessException.
     */
    private lateinit var client: GraphQlClient
    private lateinit var config: GraphQlConfig

    /**
     * A second call replaces both values; only requests built afterwards see the new pair.
     */
    override fun setClients(client: GraphQlClient, config: GraphQlConfig) {
        this.client = client
        this.config = config
    }

    override suspend fun getGame(gameId: Int, key: String): PinotGameDetailPageQuery.Game {
        return MetricsLookup(
            gameId,
            key,
            client,
            config
        ).fetchGame()
    }

    override suspend fun getCompositeMetrics(): MetricsQuery.Data {
        return CompositeMetricsRequest(client, config).fetch()
    }

    override suspend fun getBatteryMetrics(
        tag: String,
        quality: String,
        timeout: String?
    ): DeviceBatteryMetricsCollector.Data {
        // Arguments go in as tag, timeout, quality, an order different from this method's own
        // parameters.
        return BatteryMetricsRequest(tag, timeout, quality, client, config).fetchCollector()
    }

    override suspend fun getMetricFields(
        cacheKey: String?,
        requiredValue: String,
        optionalValue: String?
    ): MetricFields {
        // Nullable cacheKey and optionalValue pass through unchanged.
        return MetricsRequest(cacheKey, client, config, requiredValue, optionalValue).fetch()
    }
}
