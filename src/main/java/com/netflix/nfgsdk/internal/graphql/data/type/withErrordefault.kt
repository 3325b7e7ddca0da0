/*
 * Builds the Apollo union type PinotGamesSdkHomePage, and CompositeMetrics() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

class withErrordefault {
    companion object set {
        /**
         * The spread operator passes each element of the array from component2.set.diff() as a
         * separate possible member of the union.
         */
        val type: UnionType = UnionType("PinotGamesSdkHomePage", *component2.set.diff())

        fun CompositeMetrics(): UnionType = type
    }
}
