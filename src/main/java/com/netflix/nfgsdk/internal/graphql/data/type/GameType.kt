/*
 * Describes the Game GraphQL object type to Apollo as one shared ObjectType, built once along with
 * the list of interfaces it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class GameType {
    companion object {
        private val objectType = ObjectType(
            "Game",
            implements = listOf(
                CpuMetrics.type,
                NetflixAccessButtonRequest.type,
                LegacyNetflixAccessTokenGet.type,
                AchievementDatabase.type,
                UnifiedEntityType.type,
            )
        )

        fun type(): ObjectType {
            return objectType
        }

        /**
         * Returns the very same instance as type(), so both accessors can be used interchangeably.
         */
        fun companionType(): ObjectType {
            return type()
        }
    }
}
