/*
 * Exposes the SubGame object type as one Apollo ObjectType, built once and shared by both
 * accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class SubGameType {
    companion object {
        private val objectType = ObjectType("SubGame")

        fun type(): ObjectType {
            return objectType
        }

        fun companionType(): ObjectType {
            return type()
        }
    }
}
