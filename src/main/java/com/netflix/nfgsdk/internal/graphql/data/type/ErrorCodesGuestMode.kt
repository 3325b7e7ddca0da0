/*
 * Builds one Apollo ObjectType named through StringTable1 that implements
 * ServePlayerAutoGenHandle.type and the ErrorCodesBlobStore interface; putMetric() returns that
 * single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

class ErrorCodesGuestMode {
    companion object set {
        private val diff: ObjectType = ObjectType(
            StringTable1.lookup(13876),
            implements = listOf(
                ServePlayerAutoGenHandle.type,
                ErrorCodesBlobStore.CompositeMetrics()
            )
        )

        fun putMetric(): ObjectType = diff
    }
}
