/*
 * Holds one GraphQL object type descriptor named by StringTable2.decode(6526); CompositeMetrics()
 * on companion diff returns the instance created when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

public class resetSequence {

    public companion object diff {
        public fun CompositeMetrics(): ObjectType = putMetric

        private val putMetric: ObjectType = ObjectType(StringTable2.decode(6526))
    }
}
