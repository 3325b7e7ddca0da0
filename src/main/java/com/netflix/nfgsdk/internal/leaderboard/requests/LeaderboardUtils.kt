/*
 * Turns a parsed leaderboard-entries GraphQL result into an EntriesResult holding a status, the
 * passed-in name and an optional page. Both companion entry points go through safeMetric, which
 * asks resolveMetric to handle the outer leaderboard typename and runs the supplied lambda only on
 * a Leaderboard match. getEntriesResult then always builds a page, while getMetricWithFallback
 * first checks the entries typename through metricForTypename. getErrorStatus separately maps a
 * thrown error to a status.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.sdk.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesFragment
import com.netflix.nfgsdk.internal.graphql.data.type.InvalidArgument
import com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryNode
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.NoCurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.NoEntries
import com.netflix.nfgsdk.internal.leaderboard.model.EntriesPage
import com.netflix.nfgsdk.internal.leaderboard.model.EntriesResult
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntry

import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed.u6c9u6dbu6c2u6dau6c3

private val metricFromInitializer = { el: LeaderboardEntriesFragment?, name: String? ->
    buildMetric(
        el,
        name
    )
}

/**
 * Maps the entries typename to a status. Only a connection builds a page. An unknown typename
 * yields UNKNOWN_ERROR, and every branch keeps the name.
 */
private val metricForTypename = { typename: String?,
                                  el: LeaderboardEntriesFragment?,
                                  name: String? ->
    when (typename) {
        LeaderboardEntriesConnection.type.name -> buildMetric(el, name)
        InvalidArgument.type.name -> EntriesResult(LeaderboardStatus.INVALID_ARGUMENT, name)
        NoCurrentPlayer.type.name -> EntriesResult(LeaderboardStatus.NO_CURRENT_PLAYER, name)
        NoEntries.type.name -> EntriesResult(LeaderboardStatus.NO_ENTRIES, name)
        else -> {
            // A null typename also ends here and is logged as null.
            Log.e(
                "nf_leaderboard_utils",
                "Unknown typename: $typename"
            )
            EntriesResult(LeaderboardStatus.UNKNOWN_ERROR, name)
        }
    }
}

// Resolves the result and logs it; Apollo failures become a request-failed result.
private val safeMetric: (String?, String?, () -> EntriesResult) -> EntriesResult =
    { typename, name, resolve ->
        val tag = u6c9u6dbu6c2u6dau6c3.`__ۊ۟ۑ۷ۢۘ`(14719)
        val prefix = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۴ۙہ۰ۚۅۓ`(8819)
        try {
            // Only ApolloException is caught; other exceptions, such as the one toLong throws for
            // a non-number score, reach the caller.
            val result: EntriesResult = resolveMetric(typename, name, resolve)
            Log.d(
                tag,
                prefix + result
            )
            result
        } catch (e: ApolloException) {
            Log.e(
                tag,
                "ApolloException ${e.localizedMessage}"
            )
            EntriesResult(LeaderboardStatus.REQUEST_FAILED, name)
        }
    }

/**
 * resolve runs only when typename matches Leaderboard.type.name, so the entries are never read for
 * a not-found or unknown leaderboard; a null typename gives UNKNOWN_ERROR.
 */
private val resolveMetric: (String?, String?, () -> EntriesResult) -> EntriesResult = { typename,
                              name,
                              resolve ->
    when (typename) {
        Leaderboard.type.name -> resolve()
        LeaderboardNotFound.type.name -> EntriesResult(LeaderboardStatus.LEADERBOARD_NOT_FOUND, name)
        else -> {
            Log.e(
                "nf_leaderboard_utils",
                "Unknown typename: $typename"
            )
            EntriesResult(LeaderboardStatus.UNKNOWN_ERROR, name)
        }
    }
}

/**
 * A null fragment still yields SUCCESS with null cursors, both flags false and an empty entry
 * list.
 */
private val buildMetric = { el: LeaderboardEntriesFragment?, name: String? ->
    EntriesResult(
        LeaderboardStatus.SUCCESS,
        name,
        EntriesPage(
            el?.pageInfo?.pageInfoFragment?.startCursor,
            el?.pageInfo?.pageInfoFragment?.endCursor,
            el?.pageInfo?.pageInfoFragment?.hasNextPage
                ?: false,
            el?.pageInfo?.pageInfoFragment?.hasPreviousPage
                ?: false,
            el?.edges.toMetricList()
        )
    )
}

/**
 * Keeps, in order, the edges whose node typename matches and drops the others, so three edges with
 * one other node type give two entries; a null edge list gives an empty list. The avatar url is
 * null when avatar or image is missing.
 */
private fun List<LeaderboardEntriesFragment.Edge>?.toMetricList():
    List<LeaderboardEntry> =
    this?.mapNotNull { el ->
        if (el.node.__typename == LeaderboardEntryNode.type.name) {
            val sampleEventFields = el.node
                .entryFragment
            LeaderboardEntry(
                sampleEventFields.rank,
                sampleEventFields.index,
                LeaderboardUtils.toLong(sampleEventFields.score),
                sampleEventFields.player.playerFragment.gamerHandle,
                sampleEventFields.player.playerFragment.avatar?.image?.url
            )
        } else null
    } ?: emptyList()

class LeaderboardUtils {
    companion object {
        // Returns the first value as a Long, failing if it is not a number.
        fun toLong(vararg values: Any): Long {
            // first() throws NoSuchElementException when there are no arguments, and only the
            // first value is read, so toLong(5, 7) returns 5.
            val first = values.first()
            if (first is Number) {
                // Fractions are truncated toward zero, so 3.9 gives 3.
                return first.toLong()
            } else {
                throw Exception("not a number")
            }
        }

        /**
         * Builds a success page whenever the outer typename matches Leaderboard, whatever el's own
         * typename is.
         */
        fun getEntriesResult(
            typename: String?,
            el: LeaderboardEntriesFragment?,
            name: String?
        ): EntriesResult = safeMetric(
            typename, name
        ) {
            metricFromInitializer(el, name)
        }

        /**
         * Only ApolloNetworkException maps to NETWORK_ERROR; any other throwable gives
         * REQUEST_FAILED.
         */
        fun getErrorStatus(throwable: Throwable): LeaderboardStatus {
            val message = _u6e3u6d0u6f7u6cdu6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5605) + throwable.localizedMessage
            Log.e(
                u6c9u6dbu6c2u6dau6c3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14719), message
            )
            val errorType = when (throwable) {
                is ApolloNetworkException -> LeaderboardStatus.NETWORK_ERROR
                else -> LeaderboardStatus.REQUEST_FAILED
            }
           return errorType

        }

        /**
         * typename is the outer leaderboard typename and tracking is the entries typename; for
         * example, a Leaderboard match with tracking matching NoCurrentPlayer gives
         * NO_CURRENT_PLAYER and no page.
         */
        fun getMetricWithFallback(
            typename: String?,
            tracking: String?,
            el: LeaderboardEntriesFragment?,
            name: String?
        ): EntriesResult = safeMetric(
            typename,
            name,
        ) {
            metricForTypename(tracking, el, name)
        }
    }
}
