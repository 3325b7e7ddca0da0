/*
 * Fetches the current player's entry for one leaderboard list and turns the GraphQL typenames in
 * the reply into a status code. set builds the query from listId, sends it with operationId, and
 * passes the unwrapped data plus the as-of date string to the private diff. diff returns an entry
 * with OK only when both the outer and the inner typename match and the entry data is non-null.
 * Every other outcome returns a null entry with an error status.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEvent
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEventArgs
import com.netflix.nfgsdk.internal.graphql.data.type.Tracked
import com.netflix.nfgsdk.internal.graphql.data.type.trackingInfo

/**
 * GraphQL operation for fetching current player entry for a leaderboard
 */
class putMetric(
    private val operationId: String,
    private val listId: String,
    private val userAgent: UserAgent
) {
    /**
     * Log tag for unknown typenames and for ApolloExceptions caught while mapping.
     */
    private val tag = "nf_leaderboard_RequestCurrentPlayerEntry"

    suspend fun set(): com.netflix.games.a.e.CompositeMetrics.set {
        val query = com.netflix.nfgsdk.internal.graphql.data.toString(listId)
        val response = userAgent.getMetrics().diff(
            query, clientOpId = operationId
        )

        // dataAssertNoErrors runs here, before diff and outside its try block, so anything it
        // throws escapes set instead of becoming ERROR_INTERNAL.
        return diff(response.dataAssertNoErrors().set(), com.netflix.nfgsdk.internal.graphql.impl.getMetric.set(response))
    }

    @Suppress("ComplexMethod")
    private fun diff(
        wrapper: com.netflix.nfgsdk.internal.graphql.data.toString.diff?,
        asOfDateStr: String
    ): com.netflix.games.a.e.CompositeMetrics.set {
        return try {
            // A null wrapper gives a null typename, which matches neither named branch and ends in
            // else with ERROR_UNKNOWN.
            when (wrapper?.putMetric()) {
                SampleEvent.putMetric.set().name -> {
                    val entryNode = wrapper?.getMetric()?.getMetric()
                    // The inner node's typename separates a found entry from a missing one.
                    when (val typename = entryNode?.diff()) {
                        SampleEventArgs.getMetric.CompositeMetrics().name -> {
                            val metric = entryNode?.putMetric()
                            // Even with the expected typename, a null payload is reported as
                            // ERROR_UNKNOWN, not as not-found.
                            if (metric != null) {
                                // The fourth and fifth fields both come from
                                // metric.diff().getMetric(). The fifth goes through a nullable
                                // chain, so it can be null while the others are set.
                                com.netflix.games.a.e.CompositeMetrics.set(
                                    com.netflix.nfgsdk.internal.leaderboard.a.CompositeMetrics(
                                        metric.getMetric(),
                                        metric.CompositeMetrics(),
                                        LeaderboardUtils.putMetric.CompositeMetrics(metric.set()),
                                        metric.diff().getMetric().putMetric(),
                                        metric.diff().getMetric().set()?.set()?.diff()
                                    ),
                                    com.netflix.games.a.e.set.OK,
                                    asOfDateStr
                                )
                            } else {
                                com.netflix.games.a.e.CompositeMetrics.set(null, com.netflix.games.a.e.set.ERROR_UNKNOWN, asOfDateStr)
                            }
                        }
                        // This recognised inner typename means no entry; it returns
                        // ERROR_ENTRY_NOT_FOUND with a null entry.
                        Tracked.set.diff().name -> {
                            com.netflix.games.a.e.CompositeMetrics.set(null, com.netflix.games.a.e.set.ERROR_ENTRY_NOT_FOUND, asOfDateStr)
                        }
                        else -> {
                            Log.diff(tag, "Unknown typename: $typename")
                            com.netflix.games.a.e.CompositeMetrics.set(null, com.netflix.games.a.e.set.ERROR_UNKNOWN, asOfDateStr)
                        }
                    }
                }

                // An outer typename of this kind maps to ERROR_UNKNOWN_LEADERBOARD without looking
                // at any entry node.
                trackingInfo.set.diff().name -> {
                    com.netflix.games.a.e.CompositeMetrics.set(null, com.netflix.games.a.e.set.ERROR_UNKNOWN_LEADERBOARD, asOfDateStr)
                }

                else -> {
                    Log.diff(tag, "Unknown typename: ${wrapper?.putMetric()}")
                    com.netflix.games.a.e.CompositeMetrics.set(null, com.netflix.games.a.e.set.ERROR_UNKNOWN, asOfDateStr)
                }
            }
        } catch (e: ApolloException) {
            Log.diff(tag, "ApolloException ${e.localizedMessage}")
            com.netflix.games.a.e.CompositeMetrics.set(null, com.netflix.games.a.e.set.ERROR_INTERNAL, asOfDateStr)
        }
    }
}
