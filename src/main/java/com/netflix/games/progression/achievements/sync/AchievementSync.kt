/*
 * Sends read receipts for a batch of locally stored achievement entries in one GraphQL mutation
 * and turns the reply into per-entry sync results. syncAchievements is the only entry point: it
 * stamps every entry with the current time, calls the client, then matches each returned result to
 * a local entry by achievement id. Read successes become copies marked SYNCED with the server's
 * read time, while server-reported errors and request failures become Failure results carrying an
 * AchievementStatus.
 */
package com.netflix.games.progression.achievements.sync

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.api.Mutation
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.AchievementTimestamps
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.SyncState
import com.netflix.games.progression.achievements.logging.AchievementEventLogger
import com.netflix.mediaclient.common.network.graphql.request.RequestMode
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.AchievementReadReceiptMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementReadReceiptInput
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementReadSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementServerError
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownAchievementError
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLResponseUtils

/**
 * A service processing a list of achievement states in local db and sync that up with the server.
 */
class AchievementSync(
    private val gameId: String?,
    private val entries: List<AchievementEntry>,
    private val client: GraphQLClient,
    private val logger: AchievementEventLogger,
    private val sourceName: String,
) {
    /**
     * Marks every given entry as a Failure with the same status and request id, so an empty list
     * yields an empty result list.
     */
    private fun buildDiffs(metric: AchievementStatus, clientStates: List<AchievementEntry>, errorCode: String?, requestId: String?): List<SyncResults.Result> {
        return clientStates.map { SyncResults.Result.Failure(metric, it, null, requestId) }
    }

    /**
     * Returns the first local entry whose achievementId equals id, or null when none does; with
     * duplicate ids only the first entry is ever matched.
     */
    private fun findEntry(id: String?, achievementEntries: List<AchievementEntry>): AchievementEntry? {
        return achievementEntries.firstOrNull { it.achievementId == id }
    }

    suspend fun syncAchievements(): List<SyncResults.Result> {
        // Without a game id no request is made and nothing is logged; every entry fails with
        // ERROR_MISSING_GAME_ID and no request id.
        if (gameId == null) return buildDiffs(AchievementStatus.ERROR_MISSING_GAME_ID, entries, null, null)
        // Build up client states
        val loggerStates = entries.map { AchievementReadReceiptInput(it.achievementId, AchievementTimestamps.now()) }
        // One mutation carries every entry, so the batch succeeds or fails together at the
        // transport level.
        val requestBody = AchievementReadReceiptMutation(loggerStates)
        return try {
            val prepareRequest: Mutation<AchievementReadReceiptMutation.Data> =
                requestBody
            // Apollo failures thrown here are caught below; any other exception, including
            // coroutine cancellation, propagates to the caller.
            val response = client.mutate(prepareRequest, RequestMode.STANDARD, gameId, sourceName = sourceName)
            val updatedData = response.data?.results
            val requestId = GraphQLResponseUtils.getRequestId(response)
            // A null or empty result list fails every entry with ERROR_EMPTY_RESPONSE, keeping the
            // request id. Otherwise results that map to null are dropped, so entries the server
            // did not mention get no result at all.
            if (updatedData.isNullOrEmpty()) buildDiffs(AchievementStatus.ERROR_EMPTY_RESPONSE, entries, null, requestId)
            else updatedData.mapNotNull { entry ->
                when (entry.__typename) {
                    AchievementReadSuccess.type.name -> {
                        val requestState = entry.onAchievementRead
                        // When requestState is null this yields the text "null", but the null
                        // check below means that value is never used.
                        val entryUpdateTime = requestState?.readAt.toString()
                        val clientState = requestState?.let { findEntry(it.achievementId, entries) }
                        if (requestState == null || clientState == null) {
                            null
                        } else if (clientState.achievementId == requestState.achievementId) {
                            // The copy keeps every other field, replaces lastModified with the
                            // parsed server read time and sets state to SYNCED.
                            val updatedEntry = clientState.copy(
                                lastModified = AchievementTimestamps.parse(entryUpdateTime,
                                    AchievementActionType.achievementReadReceipt, clientState.achievementId, logger),
                                state = SyncState.SYNCED,
                            )
                            SyncResults.Result.Success(
                                updatedEntry,
                                requestId
                            )
                        } else {
                            val error =
                                IllegalStateException("mismatch ${clientState.achievementId} of ${requestState.achievementId} ")
                            // Logged with zero latency and the server's id as the entry text; the
                            // result is then dropped.
                            logger.logError(
                                AchievementStatus.ERROR_UNKNOWN,
                                AchievementActionType.achievementReadReceipt,
                                0,
                                requestState.achievementId,
                                error,
                                sourceName,
                                )
                            null
                        }
                    }

                    // An unknown-achievement reply becomes a Failure carrying the server's code;
                    // if its id matches no local entry, the reply is dropped.
                    UnknownAchievementError.type.name -> {
                        val achievementId: String? = entry.onAchievementError?.achievementId
                        val errorCode: String? = entry.onAchievementError?.code
                        val clientState = findEntry(achievementId, entries)
                        clientState?.let { SyncResults.Result.Failure(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, it, errorCode) }

                    }
                    // The id comes from the achievement-error fragment but the text from the
                    // generic error message; unmatched ids and unknown type names are dropped.
                    AchievementServerError.type.name -> {
                        val achievementId = entry.onAchievementError?.achievementId
                        val errorMessage = entry.onError?.message
                        val clientState = findEntry(achievementId, entries)
                        clientState?.let { SyncResults.Result.Failure(AchievementStatus.ERROR_SERVER, it, errorMessage) }
                    }
                    else -> null
                }
            }
        } catch (e: ApolloException) {
            val errorType = if (e is ApolloNetworkException) {
                AchievementStatus.ERROR_NETWORK
            } else {
                AchievementStatus.ERROR_UNKNOWN
            }
            // One error is logged for the whole batch, with zero latency and the entry list
            // rendered as text, before every entry is failed with no request id.
            logger.logError(errorType, AchievementActionType.achievementReadReceipt, 0, entries.toString(), e, sourceName)
            // Build error
            buildDiffs(errorType, entries, null, null)
        }
    }
}
