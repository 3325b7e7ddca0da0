/*
 * Fetches leaderboard info with a GraphQL query built from collectorKey and turns the response
 * into a result holding the info, an error code and the response's meta string. CompositeMetrics
 * sends the query through userAgent.metrics with key and passes the response data to toResult.
 * toResult picks the outcome from the typename and, on success, copies four fields into an info
 * object, converting two of them to strings.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEvent
import com.netflix.nfgsdk.internal.graphql.data.type.trackingInfo
import com.netflix.nfgsdk.internal.graphql.impl.set

/**
 * RequestLeaderboardInfo implementation.
 */
class RequestLeaderboardInfo(
    private val key: String,
    private val collectorKey: String,
    private val userAgent: UserAgent
) {

    private val logTag = "nf_leaderboard_RequestLeaderboardInfo"

    /**
     * Fetch leaderboard info using GraphQL and map it to a result with an error code.
     */
    suspend fun CompositeMetrics(): com.netflix.games.a.e.CompositeMetrics.isValid {
        val query = CompositeMetricsCollector(collectorKey)
        // Exceptions from this suspending call and from dataAssertNoErrors are not caught here,
        // because the try block exists only inside toResult.
        val response = userAgent.metrics.diff(query, key = key)

        return response.dataAssertNoErrors.diff().toResult(
            response.set(),
        )
    }

    private fun CompositeMetricsCollector.set?.toResult(
        meta: String?
    ): com.netflix.games.a.e.CompositeMetrics.isValid {
        // A null receiver makes both typeName and rank null, so the typename falls to the else
        // branch with ERROR_UNKNOWN.
        val typeName = this?.CompositeMetrics()
        val rank = this?.putMetric()?.putMetric()
        return try {
            when (typeName) {
                SampleEvent.putMetric.set().name -> {
                    // The success typename with a null rank still gives ERROR_UNKNOWN. Because
                    // rank is read through this?.putMetric(), a non-null rank means both the
                    // receiver and info are non-null, which is what the two !! on the next line
                    // depend on.
                    if (rank == null) {
                        com.netflix.games.a.e.CompositeMetrics.isValid(null, com.netflix.games.a.e.set.ERROR_UNKNOWN, meta)
                    } else {
                        val info = this!!.putMetric()!!
                        // These two values go through null-safe chains and are converted to
                        // strings only when present, so either may be null in an OK result. A
                        // value of 150 becomes the string "150".
                        val validEntries = info.set()?.set()?.putMetric()
                        val schollLeaderboardScore = info.set()?.set()?.set()
                        com.netflix.games.a.e.CompositeMetrics.isValid(
                            com.netflix.nfgsdk.internal.leaderboard.a.set(
                                info.getMetric(),
                                rank,
                                validEntries?.toString(),
                                schollLeaderboardScore?.toString()
                            ),
                            com.netflix.games.a.e.set.OK,
                            meta,
                        )
                    }
                }
                // The trackingInfo typename gives ERROR_UNKNOWN_LEADERBOARD with null info.
                trackingInfo.set.diff().name -> {
                    com.netflix.games.a.e.CompositeMetrics.isValid(
                        null,
                        com.netflix.games.a.e.set.ERROR_UNKNOWN_LEADERBOARD,
                        meta
                    )
                }
                else -> {
                    Log.diff(logTag, "Unknown typename: $typeName")
                    com.netflix.games.a.e.CompositeMetrics.isValid(
                        null,
                        com.netflix.games.a.e.set.ERROR_UNKNOWN,
                        meta
                    )
                }
            }
        } catch (e: ApolloException) {
            // An ApolloException raised while building the result is logged and returned as
            // ERROR_INTERNAL with null info.
            Log.diff(logTag, "ApolloException ${e.localizedMessage}")
            com.netflix.games.a.e.CompositeMetrics.isValid(null, com.netflix.games.a.e.set.ERROR_INTERNAL, meta)
        }
    }
}
