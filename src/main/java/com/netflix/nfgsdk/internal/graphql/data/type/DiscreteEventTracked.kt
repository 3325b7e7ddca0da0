/*
 * One Apollo ObjectType named from StringTableAdapterC, with no interfaces; set() returns it, and
 * DiscreteAction uses it as a union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

class DiscreteEventTracked {
    companion object getMetric {
        private val set: ObjectType = ObjectType(
            StringTableAdapterC.fetch(7053)
        )

        fun set(): ObjectType = set
    }
}
