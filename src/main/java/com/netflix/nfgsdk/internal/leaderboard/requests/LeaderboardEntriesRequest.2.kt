/*
 * Fetches a page of leaderboard entries around a user, reading forward or backward from it.
 * fetchEntries picks one of two GraphQL queries from direction. Both paths send the same
 * leaderboardId, numEntries and userId, then hand the typename, the entries fragment and the
 * request id to LeaderboardResponseParser.parseEntries. The parsed response is then copied into an
 * EntriesResult.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.games.api.leaderboards.LeaderboardResult
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.EntriesAfterQuery
import com.netflix.nfgsdk.internal.graphql.data.EntriesBeforeQuery
import com.netflix.nfgsdk.internal.graphql.impl.ApolloResponseUtils
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntriesResponse

class LeaderboardEntriesRequest(
    private val applicationId: String,
    private val leaderboardId: String,
    private val userId: String,
    private val numEntries: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent,
) {
    /**
     * Runs EntriesAfterQuery. A missing leaderboard passes null typename and null entries on to
     * the parser.
     */
    private suspend fun fetchEntriesAfter(): LeaderboardEntriesResponse {
        val query = EntriesAfterQuery(leaderboardId, numEntries, userId)
        val response = userAgent.getGraphQLClient().execute(
                query,
                applicationId = applicationId)

        // Status decisions are left to the shared parser; this method only pulls the fields it
        // needs.
        return LeaderboardResponseParser.parseEntries(
                response.dataAssertNoErrors.leaderboard?.__typename,
                response.dataAssertNoErrors.leaderboard?.onLeaderboard?.entries?.leaderboardEntriesFragment,
                ApolloResponseUtils.getRequestId(response))
    }

    /**
     * Same as fetchEntriesAfter but runs EntriesBeforeQuery; the rest of the steps match.
     */
    private suspend fun fetchEntriesBefore(): LeaderboardEntriesResponse {
        val query = EntriesBeforeQuery(leaderboardId, numEntries, userId)
        val response = userAgent.getGraphQLClient().execute(
                query,
                applicationId = applicationId)

        return LeaderboardResponseParser.parseEntries(
                response.dataAssertNoErrors.leaderboard?.__typename,
                response.dataAssertNoErrors.leaderboard?.onLeaderboard?.entries?.leaderboardEntriesFragment,
                ApolloResponseUtils.getRequestId(response))
    }

    // Only AFTER reads forward; every other direction reads backward.
    suspend fun fetchEntries(): LeaderboardResult.EntriesResult {
        val leaderboard = if (direction == FetchDirection.AFTER) {
            fetchEntriesAfter()
        } else {
            fetchEntriesBefore()
        }
        // Copies entries, status and request id into the public result type.
        return LeaderboardResult.EntriesResult(
                leaderboard.entries,
                leaderboard.status,
                leaderboard.requestId)
    }
}
