/*
 * Fetches the current player's leaderboard entry over GraphQL and turns the union-typed response
 * into a CurrentPlayerEntryResult. fetch builds the query from requestId, runs it through the
 * UserAgent's GraphQL client with sessionId as the client's requestId, then hands the
 * currentPlayerEntry node and the response id to toResult. toResult walks two union levels by
 * __typename. The outer level separates a result from NotAuthorized, and the inner one separates a
 * user entry from NoSuchEntity. Every outcome carries the response id as its flow value, and every
 * non-success outcome carries a null entry.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.api.leaderboards.LeaderboardResults
import com.netflix.games.api.leaderboards.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardUserEntry
import com.netflix.nfgsdk.internal.graphql.data.type.NoSuchEntity
import com.netflix.nfgsdk.internal.graphql.data.type.NotAuthorized
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerEntryResult
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntryData
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3

class CurrentPlayerEntryRequest(
    private val sessionId: String,
    private val requestId: String,
    private val userAgent: UserAgent
) {

    private val logTag = "nf_leaderboard_RequestCurrentPlayerEntry"

    suspend fun fetch(): LeaderboardResults.CurrentPlayerEntryResult {
        val query = CurrentPlayerEntryQuery(requestId)

        // sessionId, not requestId, goes to the client's requestId argument, because requestId was
        // already used as the query's own argument.
        val apolloResponse = userAgent.getGraphQLClient().executeQuery(query, requestId = sessionId)

        // dataAssertNoErrors is read here, outside toResult's try, so an exception it throws
        // reaches the caller instead of becoming NETWORK_ERROR.
        return toResult(
            apolloResponse.dataAssertNoErrors.currentPlayerEntry,
            ResponseMetadata.responseId(apolloResponse)
        )
    }

    // The __typename of each union level decides which status is reported.
    private fun toResult(
        playerEntry: CurrentPlayerEntryQuery.CurrentPlayerEntry?,
        flow: String,
    ): LeaderboardResults.CurrentPlayerEntryResult {
        return try {
            // A null playerEntry gives a null typename, which falls to the else branch and reports
            // UNKNOWN_ERROR.
            when (playerEntry?.__typename) {
                PlayerEntryResult.type.name -> {
                    // The safe calls stop a missing onPlayerEntryResult or entry from throwing,
                    // and a null entry lands in the inner else branch.
                    val entry = playerEntry?.onPlayerEntryResult?.entry
                    when (entry?.__typename) {
                        LeaderboardUserEntry.type.name -> {
                            val userEntry = entry?.onLeaderboardUserEntry
                            // The typename can match while the onLeaderboardUserEntry fragment is
                            // absent, so that case is reported as UNKNOWN_ERROR rather than
                            // dereferenced.
                            if (userEntry != null) {
                                // The score goes through the shared response mapper, and the icon
                                // URL is null when the profile has no icon or no image.
                                LeaderboardResults.CurrentPlayerEntryResult(
                                    LeaderboardEntryData(
                                        userEntry.position,
                                        userEntry.rank,
                                        LeaderboardResponseMapper.parseScore(userEntry.score),
                                        userEntry.player.profile.name,
                                        userEntry.player.profile.icon?.image?.url,
                                    ),
                                    LeaderboardStatus.SUCCESS,
                                    flow
                                )
                            } else {
                                LeaderboardResults.CurrentPlayerEntryResult(null, LeaderboardStatus.UNKNOWN_ERROR, flow)
                            }
                        }
                        NoSuchEntity.type.name -> {
                            LeaderboardResults.CurrentPlayerEntryResult(null, LeaderboardStatus.NO_SUCH_ENTITY, flow)
                        }
                        else -> {
                            // When entry is null the template prints the typename as "null".
                            Log.error(
                                logTag,
                                "Unknown typename: ${entry?.__typename}"
                            )
                            LeaderboardResults.CurrentPlayerEntryResult(null, LeaderboardStatus.UNKNOWN_ERROR, flow)
                        }
                    }
                }
                NotAuthorized.type.name -> {
                    LeaderboardResults.CurrentPlayerEntryResult(null, LeaderboardStatus.NOT_AUTHORIZED, flow)
                }
                else -> {
                    Log.error(logTag, "Unknown typename: ${playerEntry?.__typename}")
                    LeaderboardResults.CurrentPlayerEntryResult(null, LeaderboardStatus.UNKNOWN_ERROR, flow)
                }
            }
        } catch (e: ApolloException) {
            // Only an ApolloException thrown while mapping is caught here. It is logged with its
            // localized message and reported as NETWORK_ERROR with no entry.
            Log.error(
                logTag,
                _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۴ۙہ۰ۚۅۓ`(5605) + e.localizedMessage
            )
            LeaderboardResults.CurrentPlayerEntryResult(null, LeaderboardStatus.NETWORK_ERROR, flow)
        }
    }
}
