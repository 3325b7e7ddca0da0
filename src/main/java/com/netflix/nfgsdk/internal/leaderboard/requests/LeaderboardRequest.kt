package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.impl.leaderboards.LeaderboardStatus
import com.netflix.games.sdk.leaderboard.LeaderboardResponses
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEvent as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.ShareInfo as LeaderboardEntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.type.trackingInfo as LeaderboardNotFound
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntryImpl
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardPageImpl
import unnamed.StringTable8

/**
 * What LeaderboardClient's fetches share: the status of a failed request, and the mapping of a
 * leaderboard's typename and its LeaderboardEntries to a page, as the tree's other version does it
 * (requests/LeaderboardUtils: statusFor = getErrorStatus, entries = getEntriesResult /
 * getMetricWithFallback), over the operations of this tree.
 */
internal object LeaderboardRequest {
    private const val TAG = "nf_leaderboard_utils"

    /** Network failures map to NETWORK_ERROR, every other throwable to REQUEST_FAILED. */
    fun statusFor(throwable: Throwable): LeaderboardStatus {
        Log.e(TAG, StringTable8.lookup(5605) + throwable.localizedMessage)
        return when (throwable) {
            is ApolloNetworkException -> LeaderboardStatus.NETWORK_ERROR
            else -> LeaderboardStatus.REQUEST_FAILED
        }
    }

    /**
     * typename is the leaderboard's, entriesTypename that of its entries field (null where the
     * operation reads the entries without a type condition). Only a leaderboard with an entries
     * connection gives a SUCCESS page; a missing entries field gives an empty page.
     */
    fun entries(typename: String?, entriesTypename: String?, entries: LeaderboardEntries?, queryId: String?): LeaderboardResponses.EntriesResponse =
        when (typename) {
            Leaderboard.type.name -> when (entriesTypename) {
                null, LeaderboardEntriesConnection.type.name ->
                    LeaderboardResponses.EntriesResponse(page(entries), LeaderboardStatus.SUCCESS, queryId)
                else -> {
                    Log.e(TAG, "Unknown typename: $entriesTypename")
                    LeaderboardResponses.EntriesResponse(null, LeaderboardStatus.UNKNOWN_ERROR, queryId)
                }
            }
            LeaderboardNotFound.type.name -> LeaderboardResponses.EntriesResponse(null, LeaderboardStatus.LEADERBOARD_NOT_FOUND, queryId)
            else -> {
                Log.e(TAG, "Unknown typename: $typename")
                LeaderboardResponses.EntriesResponse(null, LeaderboardStatus.UNKNOWN_ERROR, queryId)
            }
        }

    /** A leaderboard's own entry: missing means the player has none on it. */
    fun entry(typename: String?, entry: LeaderboardEntry?, queryId: String?): LeaderboardResponses.EntryResponse =
        when (typename) {
            Leaderboard.type.name ->
                if (entry == null) LeaderboardResponses.EntryResponse(null, LeaderboardStatus.ENTRY_NOT_FOUND, queryId)
                else LeaderboardResponses.EntryResponse(entry(entry), LeaderboardStatus.SUCCESS, queryId)
            LeaderboardNotFound.type.name -> LeaderboardResponses.EntryResponse(null, LeaderboardStatus.LEADERBOARD_NOT_FOUND, queryId)
            else -> {
                Log.e(TAG, "Unknown typename: $typename")
                LeaderboardResponses.EntryResponse(null, LeaderboardStatus.UNKNOWN_ERROR, queryId)
            }
        }

    /** Missing page info gives null cursors and no further pages; missing edges an empty list. */
    private fun page(entries: LeaderboardEntries?): LeaderboardPageImpl =
        LeaderboardPageImpl(
            entries?.pageInfo?.startCursor,
            entries?.pageInfo?.endCursor,
            entries?.pageInfo?.hasNextPage ?: false,
            entries?.pageInfo?.hasPreviousPage ?: false,
            entries?.edges?.map { entry(it.node.leaderboardEntry) } ?: emptyList()
        )

    private fun entry(entry: LeaderboardEntry): LeaderboardEntryImpl =
        LeaderboardEntryImpl(
            entry.position,
            entry.rank,
            toLong(entry.statValue),
            entry.player.playerFields.id,
            entry.player.playerFields.publicIdentity?.handle?.fullHandle
        )

    /** The stat value as a Long, failing if it is not a number; fractions are truncated. */
    private fun toLong(value: Any): Long =
        if (value is Number) value.toLong() else throw Exception("not a number")
}
