/*
 * Declares a GraphQL object type that lists the same three interfaces as logError, in the same
 * order. diff() returns the one instance created when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

class logEvent {
    companion object set {
        fun diff(): ObjectType {
            return getMetric
        }

        private val getMetric: ObjectType = ObjectType(
            name = StringTable6.decodeString4(14113),
            implements = listOf(removeExclusiveContext.putMetric.CompositeMetrics(),
                    existExclusiveSession.diff.getMetric(), NetflixAccessButtonRequest.type)
        )
    }
}
