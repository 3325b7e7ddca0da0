/*
 * Describes the IrmaSuggestionEntityTreatment object type as one shared Apollo ObjectType, built
 * once with its implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class IrmaSuggestionEntityTreatmentType {
    companion object {
        /**
         * The first entry of the list comes from a call rather than a property read, and it runs
         * when the companion is first initialized.
         */
        private val objectType = ObjectType(
            "IrmaSuggestionEntityTreatment",
            implements = listOf(
                removeExclusiveContext.putMetric.CompositeMetrics(),
                NetflixAccessButtonRequest.type,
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
