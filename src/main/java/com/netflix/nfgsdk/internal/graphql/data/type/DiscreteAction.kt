/*
 * Defines one Apollo UnionType, named through StringTableAdapterA, whose members are
 * DiscreteEventTracked.set() and AppHeartbeat.type; CompositeMetrics() returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTableAdapterA

class DiscreteAction {
    companion object getMetric {
        private val diff: UnionType = UnionType(
            StringTableAdapterA.lookup(
                13852),
            DiscreteEventTracked.set(),
            AppHeartbeat.type
        )

        fun CompositeMetrics(): UnionType = diff
    }
}
