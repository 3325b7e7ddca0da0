/*
 * Runs the game detail GraphQL query and returns only the first game in its result. The count and
 * request tag come from PinotGameDetailFetcher's constructor. Four parameter groups are read from
 * ProductLifecycle on each call.
 */
package com.netflix.games.discovery.queries

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.impl.ProductLifecycle
import unnamed.StringTableAdapterB

/**
 * Fetches the detail page entry of a single game.
 */
class PinotGameDetailFetcher(
    private val count: Int,
    private val requestTag: String?,
    private val client: GraphQlClient,
    private val repository: ProductLifecycle
) {

    /**
     * Builds a new query on every call, so repository params are read fresh each time.
     */
    suspend fun fetchGame(): PinotGameDetailPageQuery.Game {
        val query = PinotGameDetailPageQuery(
            count,
            repository.sharedParams(),
            repository.detailParams(),
            repository.mediaParams(),
            repository.displayParams()
        )
        val response = client.query(query, requestTag)
        val entities = response.data?.games
        // Both a null games list and an empty one raise ApolloException. Any games after the first
        // are dropped.
        return entities?.firstOrNull() ?: throw ApolloException("No data found in response")
    }

    /**
     * A LogTag whose tag string comes from StringTableAdapterB.resolve(5322).
     */
    companion object Key : LogTag(StringTableAdapterB.resolve(5322))
}
