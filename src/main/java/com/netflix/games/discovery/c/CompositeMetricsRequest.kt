package com.netflix.games.discovery.c

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.d.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.MetricsQuery
import com.netflix.nfgsdk.internal.graphql.impl.GraphQlConfig
import unnamed.StringTableAdapterC

internal class CompositeMetricsRequest(
    private val client: GraphQlClient,
    private val config: GraphQlConfig,
) {
    companion object : com.netflix.mediaclient.CompositeMetrics(
        StringTableAdapterC.decode(5322)
    )

    /**
     * The query input comes from GraphQlConfig.defaultInput(), not the injected config. A response
     * without data throws ApolloException instead of returning null.
     */
    suspend fun fetch(): MetricsQuery.CompositeMetrics =
        client.execute(MetricsQuery(GraphQlConfig.defaultInput())).data
            ?: throw ApolloException("No data found in response")
}
