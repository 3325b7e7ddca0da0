/*
 * Loads one page of leaderboard entries in the direction chosen at construction. load picks one of
 * two private fetchers. Each fetcher builds its GraphQL query from leaderboardId, limit and
 * logTag, runs it through the UserAgent's client under requestId, and passes the union typename,
 * the page fragment and the response id to LeaderboardResponseMapper.toPageResult. load then
 * repacks the mapper's page, status and response id into an EntriesResult.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.games.api.leaderboards.LeaderboardPage
import com.netflix.games.api.leaderboards.LeaderboardResults
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesAfterQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesBeforeQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardPageResult

class LeaderboardEntriesRequest(
    private val requestId: String,
    private val leaderboardId: String,
    private val logTag: String,
    private val limit: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent
) {

    private suspend fun fetchEntriesBefore(): LeaderboardPageResult {
        val query = LeaderboardEntriesBeforeQuery(leaderboardId, limit, logTag)

        val apolloResponse = userAgent.getGraphQLClient().executeQuery(query, requestId = requestId)

        // Both arguments are null when leaderboardEntries is null, and the fragment is also null
        // when the union member is not LeaderboardEntries. toPageResult receives these values as
        // they are.
        return LeaderboardResponseMapper.toPageResult(
            apolloResponse.dataAssertNoErrors.leaderboardEntries?.__typename,
            apolloResponse.dataAssertNoErrors.leaderboardEntries?.onLeaderboardEntries?.page?.leaderboardPageFragment,
            ResponseMetadata.responseId(apolloResponse)
        )
    }

    private suspend fun fetchEntriesAfter(): LeaderboardPageResult {
        val query = LeaderboardEntriesAfterQuery(leaderboardId, limit, logTag)

        val apolloResponse = userAgent.getGraphQLClient().executeQuery(query, requestId = requestId)

        return LeaderboardResponseMapper.toPageResult(
            apolloResponse.dataAssertNoErrors.leaderboardEntries?.__typename,
            apolloResponse.dataAssertNoErrors.leaderboardEntries?.onLeaderboardEntries?.page?.leaderboardPageFragment,
            ResponseMetadata.responseId(apolloResponse)
        )
    }

    suspend fun load(): LeaderboardResults.EntriesResult {
        // Every direction other than AFTER reads the entries before the cursor.
        val res = if (direction != FetchDirection.AFTER) {
            fetchEntriesBefore()
        } else {
            fetchEntriesAfter()
        }
        // The cast throws if the mapped page is null or not a LeaderboardPage, so a status-only
        // result from the mapper does not reach the caller here.
        return LeaderboardResults.EntriesResult(res.page as LeaderboardPage, res.status, res.responseId)
    }
}
