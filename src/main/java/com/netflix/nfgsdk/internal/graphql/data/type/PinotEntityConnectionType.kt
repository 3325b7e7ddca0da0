/*
 * Exposes the PinotEntityConnection object type as one Apollo ObjectType with no declared
 * interfaces, shared by both accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotEntityConnectionType {
    companion object {
        private val objectType = ObjectType("PinotEntityConnection")

        fun type(): ObjectType {
            return objectType
        }

        fun companionType(): ObjectType {
            return type()
        }
    }
}
