/*
 * Declares the Apollo descriptor for the GraphQL object type PinotGallerySection with three
 * implemented interface types, the last obtained by calling
 * getTelemetryApi.CompositeMetrics.CompositeMetrics(); CompositeMetrics() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class withData {
    companion object putMetric {
        val type: ObjectType = ObjectType(
            "PinotGallerySection",
            implements = listOf(
                NetflixAccessButtonRequest.type,
                RequestPlayerAccessEnd.type,
                getTelemetryApi.CompositeMetrics.CompositeMetrics(),
            ),
        )

        fun CompositeMetrics(): ObjectType = type
    }
}
