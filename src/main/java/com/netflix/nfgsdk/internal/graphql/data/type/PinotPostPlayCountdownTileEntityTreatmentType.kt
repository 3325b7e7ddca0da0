/*
 * Describes the PinotPostPlayCountdownTileEntityTreatment GraphQL object type for Apollo as a
 * single descriptor, built once and shared through a static accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotPostPlayCountdownTileEntityTreatmentType {
    companion object {
        /**
         * Created once when the companion object loads, so every type() call returns this same
         * instance.
         */
        private val objectType = ObjectType(
            name = "PinotPostPlayCountdownTileEntityTreatment",
            implements = listOf(setPreferredLanguage.set())
        )

        /**
         * JvmStatic lets Java callers invoke type() directly on the class.
         */
        @JvmStatic
        fun type(): ObjectType = objectType
    }
}
