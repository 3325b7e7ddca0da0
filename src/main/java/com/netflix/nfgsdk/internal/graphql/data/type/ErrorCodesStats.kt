/*
 * Builds one Apollo ObjectType named through StringTable8.decode that implements
 * ServePlayerAutoGenHandle.type and the ErrorCodesBlobStore interface, and hands out that single
 * instance from set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class ErrorCodesStats {
    companion object set {
        private val CompositeMetrics: ObjectType = ObjectType(
            StringTable8.decode(13894),
            implements = listOf(
                ServePlayerAutoGenHandle.type,
                ErrorCodesBlobStore.CompositeMetrics()
            )
        )

        fun set(): ObjectType = CompositeMetrics
    }
}
