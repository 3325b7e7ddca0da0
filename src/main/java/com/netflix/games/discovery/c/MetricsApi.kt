package com.netflix.games.discovery.c

import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.nativeInvoke
import com.netflix.nfgsdk.internal.graphql.impl.ProductLifecycle

/**
 * The discovery service's calls (written from `MetricsService`, which implements it): a game's
 * details, the current game's billboard, the menu page for a path, profile and row cursor, and a
 * section edge by id after an entity cursor, once given a client and image params.
 */
internal interface MetricsApi {
    fun setClients(client: GraphQlClient, config: ProductLifecycle)

    suspend fun getGame(gameId: Int, key: String): PinotGameDetailPageQuery.Game

    suspend fun getCompositeMetrics(): CurrentGameBillboardQuery.Data

    suspend fun getBatteryMetrics(tag: String, quality: String, timeout: String?): PinotGamesSdkMenuPageNewQuery.Data

    suspend fun getMetricFields(cacheKey: String?, requiredValue: String, optionalValue: String?): nativeInvoke
}
