/*
 * Provides a GraphQL object type whose only interface is ServePlayerAutoGenHandle.type, as in
 * onConfigChanged. CompositeMetrics() returns the instance made once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable9

class onNetflixUiHidden {
    companion object getMetric {
        fun CompositeMetrics(): ObjectType {
            return diff
        }

        private val diff: ObjectType = ObjectType(
            name = StringTable9.decodeString3(14189),
            implements = listOf(ServePlayerAutoGenHandle.type)
        )
    }
}
