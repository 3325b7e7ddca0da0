/*
 * Fetches one page of leaderboard entries and returns it as an EntriesResponse. load builds the
 * query from metricName and count and runs it on the user agent's GraphQL client. It then hands
 * the leaderboard and entries typenames, the entries fragment and the response's request id to
 * LeaderboardUtils.getMetricWithFallback.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.games.sdk.leaderboard.LeaderboardEntries
import com.netflix.games.sdk.leaderboard.LeaderboardResponses
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseHelper

internal class RequestLeaderboardEntries(
    private val setName: String,
    private val metricName: String,
    private val count: Int,
    private val userAgent: UserAgent
) {
    suspend fun load(): LeaderboardResponses.EntriesResponse {
        val mutation = LeaderboardEntriesQuery(this@RequestLeaderboardEntries.metricName, this@RequestLeaderboardEntries.count)
        val metrics = this@RequestLeaderboardEntries.userAgent.getGraphQLClient()
        val response = metrics.query(
            mutation,
            operationName = setName
        )

        // dataAssertNoErrors throws when the response has errors before any status mapping, so
        // such failures leave load as exceptions rather than as a status.
        val dependencies = LeaderboardUtils.getMetricWithFallback(
            response.dataAssertNoErrors.leaderboard?.__typename,
            response.dataAssertNoErrors.leaderboard?.onLeaderboard?.entries?.__typename,
            response.dataAssertNoErrors.leaderboard?.onLeaderboard?.entries?.leaderboardEntriesFragment,
            ResponseHelper.getRequestId(response)
        )
        // A null page stays null through the cast.
        return LeaderboardResponses.EntriesResponse(
            dependencies.entries as LeaderboardEntries?,
            dependencies.status,
            dependencies.requestId
        )
    }
}
