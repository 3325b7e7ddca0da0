/*
 * Six fetchers each hold one call's arguments and, on each fetch from a coroutine, send one
 * leaderboard entries query and return a LeaderboardResponses.EntriesResponse. Three read the
 * current occurrence through ngpLeaderboard, and three read the previous one through
 * ngpLeaderboard_previousOccurrence. The two cursor pagers also pick a forward or backward query
 * from the direction. Every fetch asserts that the response has data and no errors before mapping,
 * so those failures throw instead of becoming a status. Only the player-centered pair pass the
 * entries field's own typename to the mapper; the others pass null, which the mapper treats as a
 * connection.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.sdk.leaderboard.LeaderboardResponses
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

/*
 * LeaderboardClient's page fetches (not in the tree under any name: written from its calls). Each
 * sends one entries operation, tagged with the client's request id, and maps the answer through
 * LeaderboardRequest.entries; failures propagate to the client, which maps them with statusFor.
 */

/** Top entries, current occurrence. */
internal class ValidationFetch(
    private val requestId: String,
    private val leaderboardId: String,
    private val maxEntries: Int,
    private val userAgent: UserAgent
) {
    /**
     * No cursor is sent, so this always reads from the top of the current occurrence.
     */
    suspend fun fetch(): LeaderboardResponses.EntriesResponse {
        val response = userAgent.getGraphQLClient().query(LeaderboardTopEntriesQuery(leaderboardId, maxEntries), requestUuid = requestId)
        // dataAssertNoErrors throws on GraphQL errors or absent data. After it, board is null only
        // when the leaderboard field itself is null, and the mapper then reports UNKNOWN_ERROR
        // through its unknown-typename branch.
        val board = response.dataAssertNoErrors.ngpLeaderboard
        // With no entries typename, a Leaderboard typename always gives SUCCESS. A missing
        // topEntries still gives SUCCESS, with an empty page, null cursors and both has-page flags
        // false.
        return LeaderboardRequest.entries(board?.__typename, null,
            board?.leaderboardDetails?.topEntries?.leaderboardEntriesFragment, ResponseUtils.traceId(response))
    }
}

/** Top entries, previous occurrence. */
internal class SnapshotFetch(
    private val requestId: String,
    private val leaderboardId: String,
    private val maxEntries: Int,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardResponses.EntriesResponse {
        val response = userAgent.getGraphQLClient().query(LeaderboardTopEntriesPrevOccurrenceQuery(leaderboardId, maxEntries), requestUuid = requestId)
        // The previous occurrence is a separate field, and its top entries sit under the
        // onNGPLeaderboard type condition rather than under leaderboardDetails.
        val board = response.dataAssertNoErrors.ngpLeaderboard_previousOccurrence
        return LeaderboardRequest.entries(board?.__typename, null,
            board?.onNGPLeaderboard?.topEntries?.leaderboardEntries, ResponseUtils.traceId(response))
    }
}

/** More entries after (first/after) or before (last/before) a cursor, current occurrence. */
internal class CurrentPageFetch(
    private val requestId: String,
    private val leaderboardId: String,
    private val cursor: String,
    private val maxEntries: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardResponses.EntriesResponse {
        val client = userAgent.getGraphQLClient()
        // Only AFTER selects the forward query; every other direction sends the backward query
        // with the same cursor.
        return if (direction == FetchDirection.AFTER) {
            val response = client.query(LeaderboardMoreEntriesForwardQuery(leaderboardId, maxEntries, cursor), requestUuid = requestId)
            val board = response.dataAssertNoErrors.ngpLeaderboard
            LeaderboardRequest.entries(board?.__typename, null,
                board?.onNGPLeaderboard?.moreEntries?.leaderboardEntries, ResponseUtils.traceId(response))
        } else {
            // Both branches read moreEntries and map it the same way; only the query class
            // differs.
            val response = client.query(LeaderboardMoreEntriesBackwardQuery(leaderboardId, maxEntries, cursor), requestUuid = requestId)
            val board = response.dataAssertNoErrors.ngpLeaderboard
            LeaderboardRequest.entries(board?.__typename, null,
                board?.onNGPLeaderboard?.moreEntries?.leaderboardEntries, ResponseUtils.traceId(response))
        }
    }
}

/** More entries after or before a cursor, previous occurrence. */
internal class MetricsFetch(
    private val requestId: String,
    private val leaderboardId: String,
    private val cursor: String,
    private val maxEntries: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardResponses.EntriesResponse {
        val client = userAgent.getGraphQLClient()
        // This is the same AFTER-versus-other split as CurrentPageFetch, applied to the previous
        // occurrence's forward and backward queries.
        return if (direction == FetchDirection.AFTER) {
            val response = client.query(LeaderboardMoreEntriesForwardPrevOccurrenceQuery(leaderboardId, maxEntries, cursor), requestUuid = requestId)
            val board = response.dataAssertNoErrors.ngpLeaderboard_previousOccurrence
            LeaderboardRequest.entries(board?.__typename, null,
                board?.onNGPLeaderboard?.moreEntries?.leaderboardEntries, ResponseUtils.traceId(response))
        } else {
            val response = client.query(LeaderboardMoreEntriesBackwardPrevOccurrenceQuery(leaderboardId, maxEntries, cursor), requestUuid = requestId)
            val board = response.dataAssertNoErrors.ngpLeaderboard_previousOccurrence
            LeaderboardRequest.entries(board?.__typename, null,
                board?.onNGPLeaderboard?.moreEntries?.leaderboardEntries, ResponseUtils.traceId(response))
        }
    }
}

/** Entries around the current player, current occurrence. */
internal class CurrentAroundUserFetch(
    private val requestId: String,
    private val leaderboardId: String,
    private val maxEntries: Int,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardResponses.EntriesResponse {
        val response = userAgent.getGraphQLClient().query(LeaderboardPlayerCenteredEntriesQuery(leaderboardId, maxEntries), requestUuid = requestId)
        val board = response.dataAssertNoErrors.ngpLeaderboard
        // The entries field carries its own typename here. It is passed on so that a result that
        // is not a connection becomes UNKNOWN_ERROR instead of an empty SUCCESS page.
        val entries = board?.onNGPLeaderboard?.playerCentricEntries
        // For example, a Leaderboard typename with a LeaderboardEntriesConnection entries typename
        // gives SUCCESS and the page. A Leaderboard with any other entries typename is logged and
        // gives UNKNOWN_ERROR with no page. If playerCentricEntries is absent, both the entries
        // typename and the entries are null, which gives an empty SUCCESS page.
        return LeaderboardRequest.entries(board?.__typename, entries?.__typename, entries?.leaderboardEntries, ResponseUtils.traceId(response))
    }
}

/** Entries around the current player, previous occurrence. */
internal class AroundUserFetch(
    private val requestId: String,
    private val leaderboardId: String,
    private val maxEntries: Int,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardResponses.EntriesResponse {
        val response = userAgent.getGraphQLClient().query(LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery(leaderboardId, maxEntries), requestUuid = requestId)
        val board = response.dataAssertNoErrors.ngpLeaderboard_previousOccurrence
        // The previous-occurrence query reaches the entries through onLeaderboard, and their
        // playerCentricEntriesFields fragment is what goes to the mapper as LeaderboardEntries.
        val entries = board?.onLeaderboard?.playerCentricEntries
        return LeaderboardRequest.entries(board?.__typename, entries?.__typename, entries?.playerCentricEntriesFields, ResponseUtils.traceId(response))
    }
}
