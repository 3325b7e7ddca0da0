/*
 * Describes the PinotEntityAddToRemindersAction object type as one shared Apollo ObjectType that
 * declares three implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotEntityAddToRemindersActionType {
    companion object {
        /**
         * One entry is read from a property and two come from calls, all evaluated once when the
         * companion initializes.
         */
        private val objectType = ObjectType(
            "PinotEntityAddToRemindersAction",
            implements = listOf(
                PreferredLanguageSetCached.type,
                onProfileUpdated.CompositeMetrics(),
                resetPreferredLanguage.CompositeMetrics(),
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
