/*
 * Keeps one Apollo ObjectType named from StringTable8, with no interfaces, and returns it on every
 * diff() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

class DiscreteEvent {
    companion object set {
        private val getMetric: ObjectType = ObjectType(
            StringTable8.text(6936)
        )

        fun diff(): ObjectType = getMetric
    }
}
