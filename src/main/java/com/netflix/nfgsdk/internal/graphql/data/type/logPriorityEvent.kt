/*
 * Declares a GraphQL object type with the same three interfaces as logError and logEvent.
 * getMetric() returns the single instance built at companion initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable3

class logPriorityEvent {
    companion object getMetric {
        fun getMetric(): ObjectType {
            return set
        }

        /**
         * Apollo keeps these interface names with the object type's name.
         */
        private val set: ObjectType = ObjectType(
            name = StringTable3.decodeString6(14133),
            implements = listOf(removeExclusiveContext.putMetric.CompositeMetrics(),
                    existExclusiveSession.diff.getMetric(), NetflixAccessButtonRequest.type)
        )
    }
}
