/*
 * Three fetchers each hold one call's arguments and send one leaderboard query tagged with the
 * request id. Each asserts that the response has data and no errors, then turns the leaderboard's
 * typename into a status, attaching the response's trace id. SimpleFetch maps the previous
 * occurrence's info itself. The two entry fetchers, for the current and previous occurrence, hand
 * the player's entry to LeaderboardRequest.entry, where a missing entry on an existing leaderboard
 * gives ENTRY_NOT_FOUND.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.games.impl.leaderboards.LeaderboardStatus
import com.netflix.games.sdk.leaderboard.LeaderboardResponses
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEvent as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.trackingInfo as LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardInfoImpl

/*
 * LeaderboardClient's info (previous occurrence) and player-entry fetches (not in the tree under any
 * name: written from its calls, the info one as requests/RequestLeaderboardInfo maps the current
 * occurrence).
 */

/** Info of the previous occurrence. */
internal class SimpleFetch(
    private val requestId: String,
    private val leaderboardId: String,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardResponses.InfoResponse {
        val response = userAgent.getGraphQLClient().query(LeaderboardInfoPrevOccurrenceQuery(leaderboardId), requestUuid = requestId)
        val board = response.dataAssertNoErrors.ngpLeaderboard_previousOccurrence
        // The trace id is read once, so every branch, failures included, reports the same one.
        val queryId = ResponseUtils.traceId(response)
        val details = board?.onNGPLeaderboard
        // A null board has a null typename and falls to UNKNOWN_ERROR, the same as any typename
        // that is neither of the two names matched here.
        return when (board?.__typename) {
            // A leaderboard without an entry count is reported as UNKNOWN_ERROR, as for the current one.
            Leaderboard.type.name -> if (details?.totalPlayerEntries == null) {
                LeaderboardResponses.InfoResponse(null, LeaderboardStatus.UNKNOWN_ERROR, queryId)
            } else {
                // Reaching this branch means details and totalPlayerEntries are both non-null, so
                // they are used without safe calls. The two dates become strings only when present
                // and otherwise stay null.
                LeaderboardResponses.InfoResponse(
                    LeaderboardInfoImpl(
                        details.name,
                        details.totalPlayerEntries,
                        details.recurringState?.recurringStateEntries?.nextStartDate?.toString(),
                        details.recurringState?.recurringStateEntries?.startDate?.toString()
                    ),
                    LeaderboardStatus.SUCCESS,
                    queryId
                )
            }
            // A leaderboard that was not found carries no info, only its status and the trace id.
            LeaderboardNotFound.type.name -> LeaderboardResponses.InfoResponse(null, LeaderboardStatus.LEADERBOARD_NOT_FOUND, queryId)
            else -> LeaderboardResponses.InfoResponse(null, LeaderboardStatus.UNKNOWN_ERROR, queryId)
        }
    }
}

/** The current player's entry, current occurrence. */
internal class CurrentUserFetch(
    private val requestId: String,
    private val leaderboardId: String,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardResponses.EntryResponse {
        val response = userAgent.getGraphQLClient().query(LeaderboardCurrentPlayerEntryQuery(leaderboardId), requestUuid = requestId)
        val board = response.dataAssertNoErrors.ngpLeaderboard
        // For example, a Leaderboard typename with a null currentPlayerEntry gives
        // ENTRY_NOT_FOUND, while one with an entry gives SUCCESS and the mapped entry.
        return LeaderboardRequest.entry(board?.__typename,
            board?.onNGPLeaderboard?.currentPlayerEntry?.leaderboardEntry, ResponseUtils.traceId(response))
    }
}

/** The current player's entry, previous occurrence. */
internal class UserFetch(
    private val requestId: String,
    private val leaderboardId: String,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardResponses.EntryResponse {
        val response = userAgent.getGraphQLClient().query(LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(leaderboardId), requestUuid = requestId)
        // This uses the same mapping as CurrentUserFetch, reading the previous occurrence's field
        // instead.
        val board = response.dataAssertNoErrors.ngpLeaderboard_previousOccurrence
        return LeaderboardRequest.entry(board?.__typename,
            board?.onNGPLeaderboard?.currentPlayerEntry?.leaderboardEntry, ResponseUtils.traceId(response))
    }
}
