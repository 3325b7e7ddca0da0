/*
 * Holds one Apollo ObjectType named EntityTag, built once in the companion and returned unchanged
 * by both accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class EntityTagType {
    companion object {
        private val objectType = ObjectType("EntityTag")

        fun type(): ObjectType {
            return objectType
        }

        fun companionType(): ObjectType {
            return type()
        }
    }
}
