/*
 * Keeps one Apollo ObjectType named through StringTable6, with no interfaces, and returns it from
 * putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

class ErrorDetails {
    companion object set {
        private val CompositeMetrics: ObjectType = ObjectType(
            StringTable6.resolve(13899)
            )

        fun putMetric(): ObjectType = CompositeMetrics
    }
}
