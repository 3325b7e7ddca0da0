/*
 * Runs one MetricsQuery, built from GraphQlConfig.defaultInput(), through the client and returns
 * the response data.
 */
package com.netflix.games.discovery.c

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery as MetricsQuery
import com.netflix.nfgsdk.internal.graphql.impl.ProductLifecycle as GraphQlConfig
import unnamed.StringTableAdapterC

internal class CompositeMetricsRequest(
    private val client: GraphQlClient,
    private val config: GraphQlConfig,
) {
    companion object : LogTag(
        StringTableAdapterC.decode(5322)
    )

    /**
     * A response with null data throws ApolloException, so callers get either data or an exception
     * and never null; anything client.query throws propagates uncaught.
     */
    suspend fun fetch(): MetricsQuery.Data =
        client.query(MetricsQuery(GraphQlConfig.defaultInput())).data
            ?: throw ApolloException("No data found in response")
}
