/*
 * Fetches one player's leaderboard entry with a GraphQL query built from collectorKey and turns
 * the response into a result holding an entry, an error code and the response's meta string.
 * putMetric sends the query through userAgent.metrics with key. toResult then checks the outer
 * typename, and on the success typename handleSuccess checks the inner typename and builds the
 * entry, reading the score through LeaderboardUtils. Every error result it returns carries a null
 * entry.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.isValid
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEvent
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEventArgs
import com.netflix.nfgsdk.internal.graphql.data.type.Tracked
import com.netflix.nfgsdk.internal.graphql.data.type.trackingInfo
import com.netflix.nfgsdk.internal.graphql.impl.set

/**
 * key goes to the metrics call as its key argument, while collectorKey goes into the query. Both
 * are fixed for the instance, so every call sends the same query.
 */
class RequestCurrentPlayerEntry(
    private val key: String,
    private val collectorKey: String,
    private val userAgent: UserAgent
) {

    private val logTag = "nf_leaderboard_RequestCurrentPlayerEntry"

    /**
     * Fetch the current player's entry using GraphQL and map it to a result with an error code.
     */
    suspend fun putMetric(): com.netflix.games.a.e.CompositeMetrics.set {
        val query = isValid(collectorKey)
        // The call suspends until userAgent.metrics returns. Exceptions from it are not caught
        // here, because the try block exists only inside toResult.
        val response = userAgent.metrics.diff(query, key = key)

        // dataAssertNoErrors is evaluated before toResult and outside its try, so a throw from it
        // is not turned into ERROR_INTERNAL.
        return response.dataAssertNoErrors.set().toResult(
            response.set(),
        )
    }

    private fun isValid.diff?.toResult(
        meta: String?
    ): com.netflix.games.a.e.CompositeMetrics.set {
        // Only ApolloException is mapped to ERROR_INTERNAL with a null entry. Anything else
        // propagates, such as the not-a-number Exception from the score conversion.
        return try {
            // A null receiver gives a null typeName, which reaches the else branch as
            // ERROR_UNKNOWN. The !! on the success branch therefore runs only when the receiver is
            // non-null.
            val typeName = this?.diff()
            when (typeName) {
                SampleEvent.putMetric.set().name -> handleSuccess(this!!.CompositeMetrics(), meta)
                trackingInfo.set.diff().name -> {
                    com.netflix.games.a.e.CompositeMetrics.set(
                        null,
                        com.netflix.games.a.e.set.ERROR_UNKNOWN_LEADERBOARD,
                        meta
                    )
                }
                else -> {
                    Log.diff(logTag, "Unknown typename: $typeName")
                    com.netflix.games.a.e.CompositeMetrics.set(
                        null,
                        com.netflix.games.a.e.set.ERROR_UNKNOWN,
                        meta
                    )
                }
            }
        } catch (e: ApolloException) {
            Log.diff(logTag, "ApolloException ${e.localizedMessage}")
            com.netflix.games.a.e.CompositeMetrics.set(null, com.netflix.games.a.e.set.ERROR_INTERNAL, meta)
        }
    }

    private fun handleSuccess(
        data: isValid.set?,
        meta: String?
    ): com.netflix.games.a.e.CompositeMetrics.set {
        // A null data or a null result gives a null typeName, which ends in the else branch with
        // ERROR_UNKNOWN.
        val result = data?.getMetric()
        val typeName = result?.putMetric()
        return when (typeName) {
            SampleEventArgs.getMetric.CompositeMetrics().name -> {
                // The matching inner typename can still carry a null entry, which yields
                // ERROR_UNKNOWN rather than ERROR_ENTRY_NOT_FOUND. A present entry becomes an OK
                // result with its score converted to Long, so 42.0 becomes 42.
                result!!.diff()?.let { entry ->
                    com.netflix.games.a.e.CompositeMetrics.set(
                        com.netflix.nfgsdk.internal.leaderboard.a.CompositeMetrics(
                            entry.getMetric(),
                            entry.CompositeMetrics(),
                            LeaderboardUtils.putMetric.CompositeMetrics(entry.set()),
                            entry.diff().getMetric().putMetric(),
                            entry.diff().getMetric().set()?.set()?.diff(),
                        ),
                        com.netflix.games.a.e.set.OK,
                        meta,
                    )
                } ?: com.netflix.games.a.e.CompositeMetrics.set(null, com.netflix.games.a.e.set.ERROR_UNKNOWN, meta)
            }
            // The Tracked typename is the only inner case that reports ERROR_ENTRY_NOT_FOUND.
            Tracked.set.diff().name -> com.netflix.games.a.e.CompositeMetrics.set(
                null,
                com.netflix.games.a.e.set.ERROR_ENTRY_NOT_FOUND,
                meta
            )
            else -> {
                Log.diff(logTag, "Unknown typename: $typeName")
                com.netflix.games.a.e.CompositeMetrics.set(
                    null,
                    com.netflix.games.a.e.set.ERROR_UNKNOWN,
                    meta
                )
            }
        }
    }
}
