/*
 * Fetches the top entries of a leaderboard with a single GraphQL query. The leaderboard typename,
 * the entries typename, the entries fragment and the request id all go to
 * LeaderboardResponseParser.parseTopEntries. Its output is repackaged as an EntriesResult.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.games.api.leaderboards.LeaderboardResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.TopEntriesQuery
import com.netflix.nfgsdk.internal.graphql.impl.ApolloResponseUtils

class LeaderboardTopEntriesRequest(
    private val applicationId: String,
    private val entryId: String,
    private val profileGuid: Int,
    private val userAgent: UserAgent,
) {

    /**
     * Suspends on the query, then parses and converts the response in one chain.
     */
    suspend fun fetchTopEntries(): LeaderboardResult.EntriesResult {
        val query = TopEntriesQuery(entryId, profileGuid)
        val response = userAgent.getGraphQLClient().execute(
                query,
                applicationId = applicationId)

        return response.let {
            // Unlike parseEntries, this parser also gets the entries' own typename.
            LeaderboardResponseParser.parseTopEntries(
                    it.dataAssertNoErrors.leaderboard?.__typename,
                    it.dataAssertNoErrors.leaderboard?.onLeaderboard?.entries?.__typename,
                    it.dataAssertNoErrors.leaderboard?.onLeaderboard?.entries?.leaderboardEntriesFragment,
                    ApolloResponseUtils.getRequestId(it))
        }.let {
            // Moves entries, status and request id into the public result type.
            LeaderboardResult.EntriesResult(
                    it.entries,
                    it.status,
                    it.requestId)
        }
    }

}
