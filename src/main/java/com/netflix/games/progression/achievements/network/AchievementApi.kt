/*
 * Turns the GraphQL achievements list and unlock outcomes into AchievementEntry rows and
 * UnlockStatus values. A fetch builds one locked, goal-based entry per listed item, with zeroed
 * counters, or returns a null list with a failure status when the call throws. An unlock sends all
 * given entries in one mutation, each with a new random UUID string beside its name, then matches
 * each outcome back to a sent entry by name. Apollo failures map to the same two statuses in both
 * calls.
 */
package com.netflix.games.progression.achievements.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.progression.achievements.UnlockStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.AchievementType
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementUnlockInput
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import java.util.UUID

/**
 * The achievements' server calls for AchievementUnlocker and AchievementFetcher (written from their
 * calls): the game's list through the Achievements query and unlocks through unlockAchievements, on
 * the user agent's GraphQL client for the given profile. The list selects each achievement's
 * definition only: its title stands as its name, and its state stays the one stored here.
 */
internal class AchievementApi(private val userAgent: UserAgent) {

    data class UnlockResponse(val status: UnlockStatus, val entry: AchievementEntry?, val traceId: String?)

    data class FetchResponse(val status: UnlockStatus, val entries: List<AchievementEntry>?)

    suspend fun fetch(profileGuid: String): FetchResponse = try {
        /**
         * GraphQL errors in the response make dataAssertNoErrors throw, so they reach the catch
         * below instead of giving a partial list.
         */
        val data = userAgent.getGraphQLClient().query(AchievementsQuery(), profileGuid).dataAssertNoErrors
        FetchResponse(UnlockStatus.SUCCESS, data.ngpAchievements.map { item ->
            val definition = item.achievement
            // The title fills both of the first two text slots, so the entry is stored and matched
            // under its title; a missing lockedSortOrder becomes 0.
            AchievementEntry(
                profileGuid, definition.title, definition.title, definition.lockedDescription,
                definition.unlockedDescription, definition.lockedIconUrl?.toString(), definition.unlockedIconUrl?.toString(),
                null, null, null, AchievementType.GOAL_BASED, null, 0L, AchievementState.LOCKED, 0, 0,
                definition.lockedSortOrder ?: 0
            )
        })
    } catch (e: ApolloException) {
        FetchResponse(statusOf(e), null)
    }

    /** One answer per entry sent: success moves the entry to UNLOCKED_NOTIFY_USER. */
    suspend fun unlock(profileGuid: String, entries: List<AchievementEntry>, trackingId: String?): List<UnlockResponse> {
        val mutation = UnlockAchievementsMutation(entries.map { AchievementUnlockInput(it.name, UUID.randomUUID().toString()) })
        val response = try {
            userAgent.getGraphQLClient().mutate(mutation, profileGuid = profileGuid)
        } catch (e: ApolloException) {
            // A thrown call answers every sent entry with the same status and no trace id: three
            // entries sent give three failures.
            return entries.map { UnlockResponse(statusOf(e), it, null) }
        }
        val traceId = ResponseUtils.traceId(response)
        // A response without data answers with an empty list, so no sent entry gets any status.
        val outcomes = response.data?.ngpAchievementUnlock ?: return emptyList()
        return outcomes.mapNotNull { outcome ->
            val success = outcome.onNGPAchievement_UnlockSuccess
            val name = success?.achievementName
                ?: outcome.onNGPAchievement_UnknownAchievementError?.achievementName
                ?: outcome.onNGPAchievement_ArchivedAchievementError?.achievementName
            // Outcomes whose name matches no sent entry are dropped, so the answer can be shorter
            // than the input; with duplicate names, the first sent entry is used.
            val entry = entries.firstOrNull { it.name == name } ?: return@mapNotNull null
            when {
                // An earlier unlockTimestamp is kept; only an entry without one takes the current
                // time.
                success != null -> UnlockResponse(
                    UnlockStatus.SUCCESS,
                    entry.copy(state = AchievementState.UNLOCKED_NOTIFY_USER, unlockTimestamp = entry.unlockTimestamp ?: System.currentTimeMillis()),
                    traceId
                )
                // Any other outcome, such as an archived achievement, reports
                // ERROR_INVALID_ACHIEVEMENT.
                outcome.onNGPAchievement_UnknownAchievementError != null -> UnlockResponse(UnlockStatus.ERROR_UNKNOWN_ACHIEVEMENT, entry, traceId)
                else -> UnlockResponse(UnlockStatus.ERROR_INVALID_ACHIEVEMENT, entry, traceId)
            }
        }
    }

    /**
     * An ApolloNetworkException gives ERROR_NETWORK (-7); every other ApolloException gives
     * ERROR_SERVER (-1).
     */
    private fun statusOf(e: ApolloException) =
        if (e is ApolloNetworkException) UnlockStatus.ERROR_NETWORK else UnlockStatus.ERROR_SERVER
}
