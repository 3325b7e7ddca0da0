/*
 * Exposes the PinotEntityEdge object type as one Apollo ObjectType, created once and returned by
 * both accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotEntityEdgeType {
    companion object {
        private val objectType = ObjectType("PinotEntityEdge")

        fun type(): ObjectType {
            return objectType
        }

        fun companionType(): ObjectType {
            return type()
        }
    }
}
