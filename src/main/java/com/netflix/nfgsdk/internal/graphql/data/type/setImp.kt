/*
 * Defines a GraphQL union type named by StringTable2.decrypt(11960) with two member object types,
 * from getCurrentTimeInMs and getExclusiveSession; putMetric() returns the cached descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable2

public class setImp {

    public companion object putMetric {
        public fun putMetric(): UnionType = CompositeMetrics

        private val CompositeMetrics: UnionType = UnionType(StringTable2.decrypt(11960), getCurrentTimeInMs.objectType,
            getExclusiveSession.putMetric.diff())
    }
}
