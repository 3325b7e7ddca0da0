/*
 * Supplies a GraphQL interface type with no parent interfaces. CompositeMetrics() returns the one
 * instance built when the companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTable8

class onProfileUpdated {
    companion object diff {
        fun CompositeMetrics(): InterfaceType {
            return putMetric
        }

        private val putMetric: InterfaceType = InterfaceType(
            name = StringTable8.decodeString5(14249)
        )
    }
}
