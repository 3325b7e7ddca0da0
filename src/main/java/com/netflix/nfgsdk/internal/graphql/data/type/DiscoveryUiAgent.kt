/*
 * Holds one Apollo ObjectType, named through StringTable7 and implementing
 * ServePlayerAutoGenHandle.type, which is created once and returned by set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

class DiscoveryUiAgent {
    companion object CompositeMetrics {
        private val diff: ObjectType = ObjectType(
            StringTable7.decode(13848),
            implements = listOf(ServePlayerAutoGenHandle.type))

        fun set(): ObjectType = diff
    }
}
