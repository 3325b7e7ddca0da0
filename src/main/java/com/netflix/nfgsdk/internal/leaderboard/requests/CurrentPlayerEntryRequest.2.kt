/*
 * Runs a GraphQL query for the current player's entry on one leaderboard and turns the reply into
 * a LeaderboardResult.EntryResult. fetchCurrentPlayerEntry builds and executes the query, then
 * hands the unwrapped leaderboard and the response's request id to parseResponse. parseResponse
 * picks a status by checking the leaderboard's __typename and then the entry's __typename. Every
 * branch carries the same request id, so the caller gets it on success and on failure alike.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.api.leaderboards.LeaderboardResult
import com.netflix.games.api.leaderboards.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.impl.ApolloResponseUtils
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntryData
import unnamed.StringTableAdapterE

/**
 * This type is used to create the request and parse the response for
 * an execution of the RequestCurrentPlayerEntry operation.
 */
class CurrentPlayerEntryRequest(
    private val applicationId: String,
    private val leaderboardId: String,
    private val userAgent: UserAgent,
) {
    private val tag = "nf_leaderboard_RequestCurrentPlayerEntry"

    /**
     * Suspends while the GraphQL client executes the query; the client is fetched from userAgent
     * on every call.
     */
    suspend fun fetchCurrentPlayerEntry(): LeaderboardResult.EntryResult {
        val query = CurrentPlayerEntryQuery(leaderboardId)
        // applicationId goes with the call as a named argument, separate from the query's own
        // variables.
        val response = userAgent.getGraphQLClient().execute(
                query,
                applicationId = applicationId)

        // The data is unwrapped here, before parseResponse's try block begins.
        return parseResponse(
                leaderboard = response.dataAssertNoErrors.leaderboard,
                requestId = ApolloResponseUtils.getRequestId(response))
    }

    /**
     * Maps a leaderboard result to a status. A null leaderboard has a null typename, matches
     * neither name and ends as UNKNOWN_ERROR, logging "Unknown typename: null".
     */
    private fun parseResponse(leaderboard: CurrentPlayerEntryQuery.Leaderboard?, requestId: String?): LeaderboardResult.EntryResult {
        return try {
            val typename = leaderboard?.__typename
            if (typename == Leaderboard.type.name) {
                // Reaching this branch means typename equalled a non-null name, so leaderboard is
                // not null here.
                val entry = leaderboard!!.onLeaderboard?.currentPlayerEntry
                val entryTypename = entry?.__typename
                // A null entry gives a null entryTypename, which falls through to the final else
                // branch.
                if (entryTypename == LeaderboardEntry.type.name) {
                    // SUCCESS needs both a matching typename and non-null entry details.
                    entry!!.leaderboardEntryDetails?.let {
                        LeaderboardResult.EntryResult(
                                LeaderboardEntryData(
                                        it.score,
                                        it.rank,
                                        LeaderboardResponseParser.parseTimestamp(it.timestamp),
                                        it.profile.gameProfile.displayName,
                                        it.profile.gameProfile.avatar?.image?.url),
                                LeaderboardStatus.SUCCESS,
                                requestId)
                    } ?: run {
                        // The entry type matched but carried no details, so no data can be built.
                        LeaderboardResult.EntryResult(
                                null,
                                LeaderboardStatus.UNKNOWN_ERROR,
                                requestId)
                    }
                } else if (entryTypename == LeaderboardEntryNotFound.type.name) {
                    // The leaderboard exists but holds no entry for this player.
                    LeaderboardResult.EntryResult(
                            null,
                            LeaderboardStatus.ENTRY_NOT_FOUND,
                            requestId)
                } else {
                    // Any other entry type, including a missing entry, is logged and reported as
                    // UNKNOWN_ERROR.
                    Log.e(tag, "Unknown typename: $entryTypename")
                    LeaderboardResult.EntryResult(
                            null,
                            LeaderboardStatus.UNKNOWN_ERROR,
                            requestId)
                }
            } else if (typename == LeaderboardNotFound.type.name) {
                // The leaderboardId did not resolve to a leaderboard.
                LeaderboardResult.EntryResult(
                        null,
                        LeaderboardStatus.LEADERBOARD_NOT_FOUND,
                        requestId)
            } else {
                Log.e(tag, "Unknown typename: $typename")
                LeaderboardResult.EntryResult(
                        null,
                        LeaderboardStatus.UNKNOWN_ERROR,
                        requestId)
            }
        } catch (ex: ApolloException) {
            val message = ex.localizedMessage
            // The exception's message is appended to a string read from StringTableAdapterE.
            Log.e(tag, StringTableAdapterE.getString(5605) + message)
            // Only ApolloException is mapped to NETWORK_ERROR; any other exception escapes this
            // method.
            LeaderboardResult.EntryResult(
                    null,
                    LeaderboardStatus.NETWORK_ERROR,
                    requestId)
        }
    }
}
