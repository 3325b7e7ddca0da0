package com.netflix.games.discovery.c

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery as SequenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.nativeInvoke as MetricFields
import com.netflix.nfgsdk.internal.graphql.impl.ProductLifecycle as GraphQlConfig
import unnamed.StringTableAdapterE

/**
 * cacheKey (the profile guid) may be null; it goes unchanged to client.query alongside the query.
 */
internal class MetricsRequest(
    private val cacheKey: String?,
    private val client: GraphQlClient,
    private val config: GraphQlConfig,
    private val requiredValue: String,
    private val optionalValue: String?,
) {
    companion object : LogTag(
        StringTableAdapterE.decode(5363)
    )

    suspend fun fetch(): MetricFields {
        val response: com.apollographql.apollo3.api.ApolloResponse<SequenceQuery.Data> =
            client.query(
                SequenceQuery(
                    entityCursor = optionalValue,
                    sectionEdgeId = requiredValue,
                    imageParamsForBoxart = config.listParams(),
                    imageParamsForAppIcon = config.sharedParams()
                ),
                cacheKey
            )

        /**
         * A missing step (data or the section edge) throws ApolloException, so callers get either
         * the complete section edge or an error, never null.
         */
        return response.data?.pinotSectionEdgeById?.pinotSectionEdge
            ?: throw ApolloException("No data found in response")
    }
}
