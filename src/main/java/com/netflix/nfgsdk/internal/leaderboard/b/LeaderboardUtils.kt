/*
 * Turns leaderboard GraphQL responses into result objects holding an error code, the response's
 * meta string and, on success, a leaderboard payload. Both getMetric and the four-argument
 * putMetric go through handleResult, which passes the outer typename to resolveByTypename. Only
 * the success typename runs the caller's lambda; every other typename becomes an error result. The
 * lambdas use buildMetric, which reads the leaderboard fields and converts list items through
 * toEntries, whose scores are read by CompositeMetrics. The one-argument putMetric maps a thrown
 * error to an error code on its own.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.type.CLContext
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEvent
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEventArgs
import com.netflix.nfgsdk.internal.graphql.data.type.ShareInfo
import com.netflix.nfgsdk.internal.graphql.data.type.TimingEvent
import com.netflix.nfgsdk.internal.graphql.data.type.Tracked
import com.netflix.nfgsdk.internal.graphql.data.type.trackingInfo

class LeaderboardUtils {
    /**
     * Callers reach these helpers through the companion's name, as RequestCurrentPlayerEntry does
     * with LeaderboardUtils.putMetric.CompositeMetrics.
     */
    companion object putMetric {
        private const val LOG_TAG = "nf_leaderboard_utils"

        // Log exception and convert to error code.
        fun putMetric(error: Throwable): com.netflix.games.a.e.set {
            Log.diff(LOG_TAG, "ApolloException ${error.localizedMessage}")
            // Only ApolloNetworkException gives ERROR_NETWORK; any other Throwable, including
            // other ApolloException subclasses, gives ERROR_INTERNAL.
            return when (error) {
                is ApolloNetworkException -> com.netflix.games.a.e.set.ERROR_NETWORK
                else -> com.netflix.games.a.e.set.ERROR_INTERNAL
            }
        }

        // Reads the first value as a long; fails when it is not a number.
        fun CompositeMetrics(vararg scoresObj: Any?): Long {
            // Only the first argument is read and any extra ones are ignored. A Double 12.9
            // becomes 12 because toLong truncates toward zero. An empty call throws
            // NoSuchElementException from first(), and a null or a String throws the plain
            // Exception.
            return when (val score = scoresObj.first()) {
                is Number -> score.toLong()
                else -> throw Exception("not a number")
            }
        }

        /**
         * With the success outer typename the result is built by buildMetric; otherwise the outer
         * typename alone decides the error code.
         */
        fun getMetric(
            typeName: String?,
            responseMetadata: CpuFrequencyMetricsCollectorInitializer?,
            meta: String?,
        ): com.netflix.nfgsdk.internal.leaderboard.a.getMetric {
            return handleResult(typeName, meta) { buildMetric(responseMetadata, meta) }
        }

        /**
         * After the outer typename matches the success case, innerTypeName picks the outcome. The
         * ShareInfo typename builds the leaderboard result. Three other typenames map to
         * ERROR_ENTRY_NOT_FOUND, ERROR_LEADERBOARD_NON_RECURRING and ERROR_VERSION_NOT_FOUND.
         * Anything else, null included, is logged and gives ERROR_UNKNOWN.
         */
        fun putMetric(
            typeName: String?,
            innerTypeName: String?,
            leaderboard: CpuFrequencyMetricsCollectorInitializer?,
            meta: String?
        ): com.netflix.nfgsdk.internal.leaderboard.a.getMetric {
            // The inner switch runs only when resolveByTypename invokes this lambda, so an
            // unmatched outer typename never reaches it.
            return handleResult(typeName, meta) {
                when (innerTypeName) {
                    ShareInfo.set.getMetric().name -> {
                        buildMetric(leaderboard, meta)
                    }
                    Tracked.set.diff().name -> {
                        com.netflix.nfgsdk.internal.leaderboard.a.getMetric(
                            com.netflix.games.a.e.set.ERROR_ENTRY_NOT_FOUND, meta)
                    }
                    TimingEvent.CompositeMetrics.set().name -> {
                        com.netflix.nfgsdk.internal.leaderboard.a.getMetric(
                            com.netflix.games.a.e.set.ERROR_LEADERBOARD_NON_RECURRING, meta)
                    }
                    CLContext.diff.CompositeMetrics().name -> {
                        com.netflix.nfgsdk.internal.leaderboard.a.getMetric(
                            com.netflix.games.a.e.set.ERROR_VERSION_NOT_FOUND, meta)
                    }
                    else -> {
                        Log.diff(LOG_TAG, "Unknown typename: $innerTypeName")
                        com.netflix.nfgsdk.internal.leaderboard.a.getMetric(com.netflix.games.a.e.set.ERROR_UNKNOWN, meta)
                    }
                }
            }
        }

        // Resolves the response by typename and maps Apollo failures to an internal error.
        private fun handleResult(
            typeName: String?,
            meta: String?,
            onSuccess: () -> com.netflix.nfgsdk.internal.leaderboard.a.getMetric
        ): com.netflix.nfgsdk.internal.leaderboard.a.getMetric {
            // An ApolloException raised while resolving, including one from inside the onSuccess
            // lambda, is logged and becomes ERROR_INTERNAL with the same meta. Other exceptions
            // propagate to the caller, such as the not-a-number Exception thrown by
            // CompositeMetrics during toEntries.
            return try {
                val result = resolveByTypename(typeName, meta, onSuccess)
                Log.putMetric(LOG_TAG, "result $result")
                result
            } catch (e: ApolloException) {
                Log.diff(LOG_TAG, "ApolloException ${e.localizedMessage}")
                com.netflix.nfgsdk.internal.leaderboard.a.getMetric(com.netflix.games.a.e.set.ERROR_INTERNAL, meta)
            }
        }

        private fun resolveByTypename(
            typeName: String?,
            meta: String?,
            onSuccess: () -> com.netflix.nfgsdk.internal.leaderboard.a.getMetric
        ): com.netflix.nfgsdk.internal.leaderboard.a.getMetric {
            // A null typeName falls to the else branch and yields ERROR_UNKNOWN. The trackingInfo
            // typename yields ERROR_UNKNOWN_LEADERBOARD without calling onSuccess.
            return when (typeName) {
                SampleEvent.putMetric.set().name -> {
                    onSuccess()
                }
                trackingInfo.set.diff().name -> {
                    com.netflix.nfgsdk.internal.leaderboard.a.getMetric(
                        com.netflix.games.a.e.set.ERROR_UNKNOWN_LEADERBOARD, meta)
                }
                else -> {
                    Log.diff(LOG_TAG, "Unknown typename: $typeName")
                    com.netflix.nfgsdk.internal.leaderboard.a.getMetric(com.netflix.games.a.e.set.ERROR_UNKNOWN, meta)
                }
            }
        }

        private fun buildMetric(
            collector: CpuFrequencyMetricsCollectorInitializer?,
            meta: String?
        ): com.netflix.nfgsdk.internal.leaderboard.a.getMetric {
            // If the collector or any link in this chain is null, leaderboard is null. The two
            // nullable fields then pass null, the two flags default to false and the entries
            // become an empty list, while the status is still OK.
            val leaderboard = collector?.CompositeMetrics()?.set()
            return com.netflix.nfgsdk.internal.leaderboard.a.getMetric(
                com.netflix.games.a.e.set.OK,
                meta,
                com.netflix.nfgsdk.internal.leaderboard.a.putMetric(
                    leaderboard?.CompositeMetrics(),
                    leaderboard?.getMetric(),
                    leaderboard?.putMetric() ?: false,
                    leaderboard?.diff() ?: false,
                    collector?.diff().toEntries(),
                ),
            )
        }

        /**
         * Keeps only list items whose inner typename matches the SampleEventArgs name and converts
         * each one to an entry with a Long score. mapNotNull drops non-matching items, and a null
         * list gives an empty list. For three items where the middle one has another typename, the
         * result holds two entries in their original order.
         */
        private fun List<CpuFrequencyMetricsCollectorInitializer.set>?.toEntries(): List<com.netflix.games.a.e.getMetric> {
            return this?.mapNotNull {
                if (it.diff().diff() == SampleEventArgs.getMetric.CompositeMetrics().name) {
                    val entry = it.diff().putMetric()
                    val score = CompositeMetrics(entry.set())
                    com.netflix.nfgsdk.internal.leaderboard.a.CompositeMetrics(
                        entry.getMetric(),
                        entry.CompositeMetrics(),
                        score,
                        entry.diff().getMetric().putMetric(),
                        entry.diff().getMetric().set()?.set()?.diff(),
                    )
                } else {
                    null
                }
            } ?: emptyList()
        }
    }
}
