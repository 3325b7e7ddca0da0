/*
 * Describes the GraphQL object type PinotNavigateToAchievementsAction, implementing
 * PreferredLanguageSetCached.type and the value returned by onProfileUpdated.CompositeMetrics().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotNavigateToAchievementsAction {
    companion object {
        val type: ObjectType = ObjectType(name = "PinotNavigateToAchievementsAction", implements = listOf( PreferredLanguageSetCached.type, onProfileUpdated.CompositeMetrics()))
    }
}
