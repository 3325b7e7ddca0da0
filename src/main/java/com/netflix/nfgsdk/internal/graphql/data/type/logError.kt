/*
 * Defines a GraphQL object type whose three interfaces come from other type holders.
 * CompositeMetrics() returns the single instance built when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterE

class logError {
    companion object set {
        fun CompositeMetrics(): ObjectType {
            return putMetric
        }

        /**
         * Calling the other holders' accessors here runs their companion setup first.
         */
        private val putMetric: ObjectType = ObjectType(
            name = StringTableAdapterE.decodeString5(14102),
            implements = listOf(removeExclusiveContext.putMetric.CompositeMetrics(),
                    existExclusiveSession.diff.getMetric(), NetflixAccessButtonRequest.type)
        )
    }
}
