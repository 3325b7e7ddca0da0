/*
 * Runs one GraphQL query through GraphQlClient and returns its data payload.
 * DeviceBatteryFetcher's constructor values are inserted into the query along with list and shared
 * params from ProductLifecycle. The discovery argument wraps the fixed input tree from
 * GameDetailRequest.build().
 */
package com.netflix.games.discovery.queries

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery as DeviceBatteryMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementActionType
import com.netflix.nfgsdk.internal.graphql.data.type.DiscoveryCl
import com.netflix.nfgsdk.internal.graphql.impl.ProductLifecycle
import unnamed.StringTableAdapterF

/**
 * Runs the DeviceBatteryMetricsCollector query and returns its data.
 */
class DeviceBatteryFetcher(
    private val amount: String,
    private val charging: String?,
    private val requestTag: String?,
    private val client: GraphQlClient,
    private val repository: ProductLifecycle,
) {

    /**
     * Suspends until client.query returns. Exceptions thrown by the client propagate unchanged.
     */
    suspend fun fetchCollector(): DeviceBatteryMetricsCollector.Data {
        val query =
            DeviceBatteryMetricsCollector(
                toCl(amount),
                charging,
                repository.listParams(),
                repository.sharedParams()
            )
        val response = client.query(query, requestTag)
        // A response with null data is turned into an ApolloException rather than returned.
        return response.data ?: throw ApolloException("No data found in response")
    }

    companion object Marker : LogTag(StringTableAdapterF.lookup(5336)) {
        /**
         * The cursor string becomes the DiscoveryCl's second argument, next to the present, nested
         * GameDetailRequest input.
         */
        private fun toCl(cursor: String): DiscoveryCl {
            return DiscoveryCl(Optional.Present(AchievementActionType(Optional.Present(GameDetailRequest.build()))), cursor)
        }
    }
}
