/*
 * Defines one Apollo UnionType named through StringTable6 with three members:
 * AuthCheckFailed.type, CrossPlatformSharedMetadata.type and GameplayStop.metric; set() returns
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable6

class ErrorOccurred {
    companion object set {
        private val diff: UnionType = UnionType(
            StringTable6.text(13907),
            AuthCheckFailed.type,
            CrossPlatformSharedMetadata.type,
            GameplayStop.metric
        )

        fun set(): UnionType = diff
    }
}
