/*
 * Builds one Apollo ObjectType named through StringTableAdapterA that implements
 * ServePlayerAutoGenHandle.type and the ErrorCodesBlobStore interface, and exposes it through
 * diff().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

class ErrorCodesCommon {
    companion object diff {
        private val set: ObjectType = ObjectType(
            StringTableAdapterA.resolve(13957),
            implements = listOf(
                ServePlayerAutoGenHandle.type,
                ErrorCodesBlobStore.CompositeMetrics()
            )
        )

        fun diff(): ObjectType = set
    }
}
