/*
 * Defines one GraphQL object type, named by StringTable2.resolve(14431), that implements the
 * interface from CpuFrequencyMetrics.type; CompositeMetrics() returns the cached instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable2

public class skipSpaces {

    public companion object getMetric {
        public fun CompositeMetrics(): ObjectType = diff

        private val diff: ObjectType =
            ObjectType(StringTable2.resolve(14431), implements = listOf(CpuFrequencyMetrics.type))
    }
}
