/*
 * Declares a GraphQL object type that implements four interfaces, two of them fetched through
 * other companions' accessors. diff() returns the instance built once when this companion
 * initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

class onEndSession {
    companion object CompositeMetrics {
        fun diff(): ObjectType {
            return diff
        }

        private val diff: ObjectType = ObjectType(
            name = StringTableAdapterD.decodeString7(14170),
            implements = listOf(SignedOut.type, onStartSession.putMetric.putMetric(),
                    ServerElementSectionDataSingleItemSectionData.type,
                    setPreferredLanguage.set())
        )
    }
}
