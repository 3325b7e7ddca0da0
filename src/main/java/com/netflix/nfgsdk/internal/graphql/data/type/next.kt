/*
 * Supplies a GraphQL object type that declares only a name, created once. CompositeMetrics()
 * returns it unchanged on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

class next {
    companion object putMetric {
        fun CompositeMetrics(): ObjectType {
            return diff
        }

        private val diff: ObjectType = ObjectType(
            name = StringTableAdapterA.decodeString7(14127)
        )
    }
}
