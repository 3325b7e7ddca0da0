/*
 * Provides a GraphQL object type whose only interface is NetflixAccessButtonRequest.type.
 * getMetric() returns the instance created once when the companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class logHandledException {
    companion object diff {
        fun getMetric(): ObjectType {
            return set
        }

        private val set: ObjectType = ObjectType(
            name = StringTable8.decodeString2(6576),
            implements = listOf(NetflixAccessButtonRequest.type)
        )
    }
}
