/*
 * Builds one Apollo ObjectType named through StringTable7 that implements
 * ServePlayerAutoGenHandle.type and the ErrorCodesBlobStore interface, and returns it from diff().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

class ErrorCodesProfiles {
    companion object putMetric {
        private val diff: ObjectType = ObjectType(
            StringTable7.read(13881),
            implements = listOf(
                ServePlayerAutoGenHandle.type,
                ErrorCodesBlobStore.CompositeMetrics()
            )
        )

        /**
         * Inside diff(), the bare name diff means the private property, not a recursive call.
         */
        fun diff(): ObjectType = diff
    }
}
