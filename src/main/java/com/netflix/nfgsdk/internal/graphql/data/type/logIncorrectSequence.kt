/*
 * Supplies a GraphQL object type with no declared interfaces, built once. set() returns that same
 * instance on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class logIncorrectSequence {
    companion object set {
        fun set(): ObjectType {
            return getMetric
        }

        private val getMetric: ObjectType = ObjectType(
            name = StringTable8.decodeString(7148)
        )
    }
}
