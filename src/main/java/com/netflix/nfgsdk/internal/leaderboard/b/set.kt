/*
 * Fetches up to count leaderboard entries for one listId in a single query and returns them with a
 * status and an as-of date string. set builds getLatestDiffAndReset, sends it tagged with
 * operationId, pulls user, requestId and nearbyPlayers from the data, and passes them to
 * LeaderboardUtils before repacking the three parts of the result.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.getLatestDiffAndReset

/**
 * GraphQL operation for fetching leaderboard entries for this listId.
 */
class set(
    private val operationId: String,
    private val listId: String,
    private val count: Int,
    private val userAgent: UserAgent
) {
    suspend fun set(): com.netflix.games.a.e.CompositeMetrics.getMetric {
        val query = getLatestDiffAndReset(listId, count)
        val response = userAgent.getMetrics().diff(
            query, clientOpId = operationId
        )

        val user = (response.dataAssertNoErrors() as getLatestDiffAndReset.CompositeMetrics).CompositeMetrics()?.getMetric()
        // requestId and nearbyPlayers share one path and differ only in the final call; any null
        // along it makes both null.
        val requestId = (response.dataAssertNoErrors() as getLatestDiffAndReset.CompositeMetrics).CompositeMetrics()?.CompositeMetrics()?.putMetric()?.set()
        val nearbyPlayers = (response.dataAssertNoErrors() as getLatestDiffAndReset.CompositeMetrics).CompositeMetrics()?.CompositeMetrics()?.putMetric()?.diff()
        val asOfDateStr = com.netflix.nfgsdk.internal.graphql.impl.getMetric.set(response)
        val rawData = LeaderboardUtils.putMetric.putMetric(user, requestId, nearbyPlayers, asOfDateStr)

        return com.netflix.games.a.e.CompositeMetrics.getMetric(
            rawData.getMetric() as com.netflix.games.a.e.diff,
            rawData.set(),
            rawData.putMetric()
        )
    }
}
