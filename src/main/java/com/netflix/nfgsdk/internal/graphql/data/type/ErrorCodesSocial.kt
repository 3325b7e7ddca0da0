/*
 * Holds one Apollo ObjectType named through StringTable1 that implements only
 * setPreferredLanguage.set(), and returns it from getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

class ErrorCodesSocial {
    companion object set {
        private val CompositeMetrics: ObjectType = ObjectType(
            StringTable1.text(13884),
            implements = listOf(setPreferredLanguage.set())
        )

        fun getMetric(): ObjectType = CompositeMetrics
    }
}
