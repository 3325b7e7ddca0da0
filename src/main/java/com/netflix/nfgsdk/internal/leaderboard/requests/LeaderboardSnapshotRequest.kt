/*
 * Loads a leaderboard snapshot with the given limit in one GraphQL call and maps it into an
 * EntriesResult through LeaderboardResponseMapper.toPageResult.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.games.api.leaderboards.LeaderboardPage
import com.netflix.games.api.leaderboards.LeaderboardResults
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardSnapshotQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata

class LeaderboardSnapshotRequest(
    private val requestId: String,
    private val leaderboardId: String,
    private val limit: Int,
    private val userAgent: UserAgent
) {

    suspend fun load(): LeaderboardResults.EntriesResult {
        val query = LeaderboardSnapshotQuery(leaderboardId, limit)

        val apolloResponse = userAgent.getGraphQLClient().executeQuery(query, requestId = requestId)

        // A null leaderboardSnapshot makes both the typename and the fragment null, and only the
        // LeaderboardSnapshot union member yields a page fragment.
        val res = LeaderboardResponseMapper.toPageResult(
            apolloResponse.dataAssertNoErrors.leaderboardSnapshot?.__typename,
            apolloResponse.dataAssertNoErrors.leaderboardSnapshot?.onLeaderboardSnapshot?.page?.leaderboardPageFragment,
            ResponseMetadata.responseId(apolloResponse)
        )
        // The response id is read again from the response rather than from res. The page cast
        // throws if the mapped page is null or not a LeaderboardPage.
        return LeaderboardResults.EntriesResult(
            res.page as LeaderboardPage,
            res.status,
            ResponseMetadata.responseId(apolloResponse)
        )
    }
}
