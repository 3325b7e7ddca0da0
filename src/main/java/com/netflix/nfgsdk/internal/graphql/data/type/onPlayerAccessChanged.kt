/*
 * Builds a GraphQL object type with the same four interfaces as onEndSession, in the same order.
 * CompositeMetrics() returns this single instance, created when the companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterE

class onPlayerAccessChanged {
    companion object diff {
        fun CompositeMetrics(): ObjectType {
            return getMetric
        }

        private val getMetric: ObjectType = ObjectType(
            name = StringTableAdapterE.decodeString(14200),
            implements = listOf(SignedOut.type, onStartSession.putMetric.putMetric(),
                    ServerElementSectionDataSingleItemSectionData.type,
                    setPreferredLanguage.set())
        )
    }
}
