/*
 * Declares the remote achievements contract. A whole-list fetch yields a single Response, while
 * batch request and update calls yield a list of Outcome values. Success variants fix status to
 * SUCCESS, and Failure variants carry a status and an optional trace id. Implementations receive
 * their GraphQL client through setClient.
 */
package com.netflix.games.progression.achievements.remote

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

interface AchievementSource {
    interface Response {
        val achievements: List<AchievementEntry>?
        val status: AchievementStatus
        val traceId: String?

        data class Success(override val achievements: List<AchievementEntry>?, override val traceId: String?) :
            Response {
            override val status: AchievementStatus = AchievementStatus.SUCCESS
        }

        data class Failure(
            override val status: AchievementStatus,
            override val traceId: String? = null
        ) : Response {
            /**
             * Typed Nothing? and always null, so reading achievements through a Response that is a
             * Failure gives null.
             */
            override val achievements: Nothing? = null
        }
    }

    interface Outcome {
        val achievement: AchievementEntry?
        val status: AchievementStatus
        val traceId: String?

        data class Success(override val achievement: AchievementEntry, override val traceId: String?) :
            Outcome {
            override val status: AchievementStatus = AchievementStatus.SUCCESS
        }

        /**
         * A failed Outcome can still name the local entry it concerns and an error message, so
         * callers can match failures back to entries.
         */
        data class Failure(
            override val status: AchievementStatus,
            override val achievement: AchievementEntry? = null,
            val errorMessage: String? = null,
            override val traceId: String? = null
        ) : Outcome
    }

    suspend fun requestAchievement(profileId: String?, sessionId: String?): Response

    suspend fun requestAchievements(
        profileId: String?,
        localAchievements: List<AchievementEntry>,
        sessionId: String?
    ): List<Outcome>

    fun setClient(client: GraphQLClient)

    suspend fun updateAchievements(
        profileId: String?,
        localAchievements: List<AchievementEntry>,
        sessionId: String?
    ): List<Outcome>
}
