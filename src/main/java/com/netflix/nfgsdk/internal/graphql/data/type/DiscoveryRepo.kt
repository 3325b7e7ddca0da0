/*
 * Builds one Apollo ObjectType whose name comes from StringTableAdapterF and which implements
 * three interface types, and hands out that same instance through CompositeMetrics().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterF

class DiscoveryRepo {
    companion object putMetric {
        private val diff: ObjectType =
            ObjectType(
            StringTableAdapterF.decode(4849),
            implements = listOf(
                NetflixAccessButtonRequest.type,
                RequestPlayerAccessEnd.type,
                getTelemetryApi.CompositeMetrics.CompositeMetrics()
            )
            )

        fun CompositeMetrics(): ObjectType = diff
    }
}
