/*
 * Fetches the profile's achievements with one GraphQL list query and turns each server item into
 * an AchievementEntry, wrapped in an AchievementSource.Response. A missing profile id, a null or
 * empty list, and any ApolloException each become a Failure with a status. The response's trace id
 * is kept on both the success and the empty-list failure. Server timestamps are parsed through
 * TimestampParser, which is given the achievement id and the reporter.
 */
package com.netflix.games.progression.achievements.remote

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.TimestampParser
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.Operation
import com.netflix.games.progression.achievements.db.SyncState
import com.netflix.games.progression.achievements.logging.AchievementLogger
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.ListAchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LockedAchievementState
import com.netflix.nfgsdk.internal.graphql.data.type.UnlockedAchievementState
import com.netflix.nfgsdk.internal.graphql.impl.ResponseTraces

class AchievementRequest(
    private val profileId: String?,
    private val client: GraphQLClient,
    private val reporter: AchievementLogger,
    private val sessionId: String?
) {
    suspend fun fetch(): AchievementSource.Response {
        // Without a profile id no query is sent, so this failure has no trace id.
        val pid = profileId ?: return AchievementSource.Response.Failure(AchievementStatus.NO_PROFILE)
        val body = ListAchievementsQuery()
        return try {
            val resp = client.executeQuery(body, pid, sessionId)
            val list = resp.data?.achievements()
            val traceId = ResponseTraces.traceId(resp)
            // A null data payload and an empty list are both reported as SERVER_ERROR, still
            // carrying the trace id.
            if (list.isNullOrEmpty()) return AchievementSource.Response.Failure(AchievementStatus.SERVER_ERROR, traceId)

            Log.debug(
                "nf_achievements_RequestAchievements",
                "got achievements from server count: ${list.size}, ${list[0].achievement()}"
            )

            val mapped = list.map { item ->
                val ach = item.achievement()
                val state = ach.state().stateFragment()
                val typename = state.typename()
                // Zero timestamps and false flags mean the server gave no value.
                var unlockedAt = 0L
                var updatedAt = 0L
                var hidden = false
                var locked = false
                var updated = false
                // An unlocked state fills unlockedAt and sets updated only when updatedAt is
                // present. Any other typename counts as locked, and only a LockedAchievementState
                // can also be hidden.
                if (typename == UnlockedAchievementState.type().name) {
                    val unlocked = state.onUnlocked()
                    unlockedAt = unlocked?.unlockedAt()?.let {
                        TimestampParser.parse(it.toString(), AchievementActionType.listAchievements, ach.id(), reporter)
                    } ?: 0L
                    unlocked?.updatedAt()?.let {
                        updatedAt = TimestampParser.parse(it.toString(), AchievementActionType.listAchievements, ach.id(), reporter)
                        updated = true
                    }
                } else {
                    if (typename == LockedAchievementState.type().name) {
                        hidden = state.onLocked()?.hidden() ?: false
                    }
                    locked = true
                }

                // When details is null, type, URLs, title and description stay null, timestamp is
                // 0L and value is 0.
                val details = ach.details()?.detailsFragment()
                val timestamp = details?.timestamp()?.let {
                    TimestampParser.parse(it.toString(), AchievementActionType.listAchievements, ach.id(), reporter)
                } ?: 0L
                val value = details?.value()?.toInt() ?: 0
                // Entries from the server start with Operation.NONE and the remaining bookkeeping
                // fields set to null or zero. For example, an unlocked item with updatedAt gives
                // SyncState.from(false, false, true).
                AchievementEntry(
                    pid,
                    ach.id(),
                    details?.type(),
                    details?.howToAchieveURL(),
                    details?.imageURL(),
                    details?.title()?.toString(),
                    details?.description()?.toString(),
                    unlockedAt,
                    updatedAt,
                    timestamp,
                    Operation.NONE,
                    null,
                    0L,
                    SyncState.from(hidden, locked, updated),
                    0,
                    0,
                    value
                )
            }
            AchievementSource.Response.Success(mapped, traceId)
        } catch (e: ApolloException) {
            // ApolloNetworkException maps to NETWORK_ERROR and every other ApolloException to
            // SERVER_ERROR. The error is logged before the Failure is returned without a trace id.
            val status = if (e is ApolloNetworkException) AchievementStatus.NETWORK_ERROR else AchievementStatus.SERVER_ERROR
            reporter.logError(status, AchievementActionType.listAchievements, 0, null, e, sessionId)
            AchievementSource.Response.Failure(status)
        }
    }
}
