package com.netflix.games.discovery.c

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.d.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.SequenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.MetricFields
import com.netflix.nfgsdk.internal.graphql.impl.GraphQlConfig
import unnamed.StringTableAdapterE

/**
 * cacheKey may be null; it goes unchanged to client.execute alongside the query.
 */
internal class MetricsRequest(
    private val cacheKey: String?,
    private val client: GraphQlClient,
    private val config: GraphQlConfig,
    private val requiredValue: String,
    private val optionalValue: String?,
) {
    companion object : com.netflix.mediaclient.CompositeMetrics(
        StringTableAdapterE.decode(5363)
    )

    suspend fun fetch(): MetricFields {
        val response: com.apollographql.apollo3.api.ApolloResponse<SequenceQuery.Data> =
            client.execute(
                SequenceQuery(
                    optionalValue,
                    requiredValue,
                    config.primaryProcessor(),
                    config.secondaryProcessor()
                ),
                cacheKey
            )

        /**
         * Any missing step (data, metric, fragment, data or fields) throws ApolloException, so
         * callers get either complete MetricFields or an error, never null.
         */
        return response.data?.metric()?.fragment()?.data()?.fields()
            ?: throw ApolloException("No data found in response")
    }
}
