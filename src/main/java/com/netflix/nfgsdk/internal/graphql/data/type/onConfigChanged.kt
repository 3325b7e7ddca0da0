/*
 * Gives a GraphQL object type whose single interface is ServePlayerAutoGenHandle.type. diff()
 * returns the instance built once when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable3

class onConfigChanged {
    companion object putMetric {
        fun diff(): ObjectType {
            return diff
        }

        private val diff: ObjectType = ObjectType(
            name = StringTable3.decodeString2(14167),
            implements = listOf(ServePlayerAutoGenHandle.type)
        )
    }
}
