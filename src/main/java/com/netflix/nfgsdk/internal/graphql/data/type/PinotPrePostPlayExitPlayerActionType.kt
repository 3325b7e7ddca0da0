/*
 * Exposes the PinotPrePostPlayExitPlayerAction object type as one Apollo ObjectType that both
 * companion accessors return.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotPrePostPlayExitPlayerActionType {
    companion object {
        private val objectType = ObjectType("PinotPrePostPlayExitPlayerAction")

        fun type(): ObjectType {
            return objectType
        }

        fun companionType(): ObjectType {
            return type()
        }
    }
}
