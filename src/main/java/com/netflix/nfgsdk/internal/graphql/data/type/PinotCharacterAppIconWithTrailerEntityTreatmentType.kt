/*
 * Describes the PinotCharacterAppIconWithTrailerEntityTreatment object type as one shared Apollo
 * ObjectType that implements a single interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotCharacterAppIconWithTrailerEntityTreatmentType {
    companion object {
        /**
         * The only implemented interface comes from a call made once, during companion
         * initialization.
         */
        private val objectType = ObjectType(
            "PinotCharacterAppIconWithTrailerEntityTreatment",
            implements = listOf(
                setPreferredLanguage.set(),
            )
        )

        fun type(): ObjectType {
            return objectType
        }

        fun companionType(): ObjectType {
            return type()
        }
    }
}
