/*
 * Describes the GraphQL object type PinotSendToMobileDeviceAction, which has the same two
 * implemented interfaces as PinotNavigateToAchievementsAction.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotSendToMobileDeviceAction {
    companion object {
        val type: ObjectType = ObjectType(name = "PinotSendToMobileDeviceAction", implements = listOf( PreferredLanguageSetCached.type, onProfileUpdated.CompositeMetrics()))
    }
}
