/*
 * Creates one Apollo ObjectType named through StringTableAdapterB.lookupLabel that implements
 * ServePlayerAutoGenHandle.type and ErrorCodesBlobStore's interface, and returns it from
 * putMetric(); reading it first initializes ErrorCodesBlobStore's companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

class ErrorCodesLeaderboards {
    companion object getMetric {
        private val CompositeMetrics: ObjectType = ObjectType(
            StringTableAdapterB.lookupLabel(13878),
            implements = listOf(
                ServePlayerAutoGenHandle.type,
                ErrorCodesBlobStore.CompositeMetrics()
            )
        )

        fun putMetric(): ObjectType = CompositeMetrics
    }
}
