/*
 * Runs one of two leaderboard queries through the metrics client from userAgent and returns the
 * user's entry, the nearby players and an as-of date string as one result. diff is the only public
 * method. It sends AFTER requests to getMetric and every other direction to putMetric. Both build
 * their query from userId, count and metricName, send it tagged with operationId, and hand the
 * extracted pieces to LeaderboardUtils.putMetric.getMetric.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder
import com.netflix.nfgsdk.internal.graphql.data.addMetricsCollector

/**
 * GraphQL operation for fetching leaderboard entries in the given direction
 */
class isValid(
    private val operationId: String,
    private val userId: String,
    private val metricName: String,
    private val count: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent,
) {
    suspend fun diff(): com.netflix.games.a.e.CompositeMetrics.getMetric {
        val metric = when (direction) {
            // Only AFTER uses the addMetricsCollector query; every other FetchDirection value
            // falls into else, so any new enum value would also use the
            // CompositeMetricsCollectorBuilder query.
            FetchDirection.AFTER -> getMetric()
            else -> putMetric()
        }
        // The first part is cast to com.netflix.games.a.e.diff, so a different runtime type from
        // LeaderboardUtils throws ClassCastException here.
        return com.netflix.games.a.e.CompositeMetrics.getMetric(
            metric.getMetric() as com.netflix.games.a.e.diff,
            metric.set(),
            metric.putMetric()
        )
    }

    private suspend fun putMetric(): com.netflix.nfgsdk.internal.leaderboard.a.getMetric {
        val query = CompositeMetricsCollectorBuilder(userId, count, metricName)
        val response = userAgent.getMetrics().diff(
            query, clientOpId = operationId
        )
        // Each safe-call chain yields null at the first missing node instead of throwing. A data
        // object of another class fails the cast.
        val user = (response.dataAssertNoErrors() as CompositeMetricsCollectorBuilder.set).getMetric()?.putMetric()
        val nearbyPlayers = (response.dataAssertNoErrors() as CompositeMetricsCollectorBuilder.set).getMetric()?.getMetric()?.CompositeMetrics()?.putMetric()
        // The date string is read from the whole response, not from the nested data, so it does
        // not depend on those fields being present.
        val asOfDateStr = com.netflix.nfgsdk.internal.graphql.impl.getMetric.set(response)
        return LeaderboardUtils.putMetric.getMetric(user, nearbyPlayers, asOfDateStr)
    }

    private suspend fun getMetric(): com.netflix.nfgsdk.internal.leaderboard.a.getMetric {
        val query = addMetricsCollector(userId, count, metricName)
        val response = userAgent.getMetrics().diff(
            query, clientOpId = operationId
        )
        // This query's data type has a different shape, so user and nearbyPlayers are reached by
        // different paths than in putMetric.
        val user = (response.dataAssertNoErrors() as addMetricsCollector.putMetric).putMetric()?.getMetric()
        val nearbyPlayers = (response.dataAssertNoErrors() as addMetricsCollector.putMetric).putMetric()?.diff()?.diff()?.CompositeMetrics()
        val asOfDateStr = com.netflix.nfgsdk.internal.graphql.impl.getMetric.set(response)
        return LeaderboardUtils.putMetric.getMetric(user, nearbyPlayers, asOfDateStr)
    }
}
