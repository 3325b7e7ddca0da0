/*
 * Describes the ab67034_PinotVerticalClipCardEntityTreatment object type as one shared Apollo
 * ObjectType with two implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class ab67034_PinotVerticalClipCardEntityTreatmentType {
    companion object {
        /**
         * The GraphQL name keeps the ab67034_ prefix exactly as the class does; the second
         * interface comes from a call at initialization.
         */
        private val objectType = ObjectType(
            "ab67034_PinotVerticalClipCardEntityTreatment",
            implements = listOf(
                AlertPresented.type,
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
