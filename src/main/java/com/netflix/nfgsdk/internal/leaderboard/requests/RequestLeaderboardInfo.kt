/*
 * Fetches a leaderboard's summary and maps it to an InfoResponse carrying info, status and a trace
 * id. load runs LeaderboardInfoQuery for setName on the user agent's GraphQL client, tagging the
 * request with operationName. It then passes the ngpLeaderboard field and the response's trace id
 * to buildResult. buildResult chooses a status from the leaderboard typename and from whether a
 * total entry count is present.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.sdk.leaderboard.LeaderboardResponses
import com.netflix.games.impl.leaderboards.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEvent as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.trackingInfo as LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardInfoImpl as LeaderboardInfoModel

import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

internal class RequestLeaderboardInfo(
    private val operationName: String,
    private val setName: String,
    private val userAgent: UserAgent
) {

    private val logTag = "nf_leaderboard_RequestLeaderboardInfo"

    private fun buildResult(
        metrics: LeaderboardInfoQuery.NgpLeaderboard?,
        name: String?
    ): LeaderboardResponses.InfoResponse {
        // An ApolloException raised while reading the fields becomes REQUEST_FAILED; the name is
        // kept in every branch.
        return try {
            val typename = metrics?.__typename
            val mET = metrics?.onNGPLeaderboard
            val track = mET?.totalPlayerEntries
            // A null metrics gives a null typename, which matches neither case and ends as
            // UNKNOWN_ERROR.
            when {
                typename == Leaderboard.type.name -> {
                    // A matching typename without totalPlayerEntries is still UNKNOWN_ERROR, not a
                    // partial success.
                    if (track == null) {
                        LeaderboardResponses.InfoResponse(null, LeaderboardStatus.UNKNOWN_ERROR, name)
                    } else {
                        LeaderboardResponses.InfoResponse(
                                LeaderboardInfoModel(
                                        mET!!.name,
                                        track,
                                        mET.recurringState?.recurringStateEntries?.nextStartDate
                                            ?.toString(),
                                        mET.recurringState?.recurringStateEntries?.startDate
                                            ?.toString()
                                    ),
                                LeaderboardStatus.SUCCESS,
                                name
                            )

                    }
                }

                typename == LeaderboardNotFound.type.name -> {
                    LeaderboardResponses.InfoResponse(null, LeaderboardStatus.LEADERBOARD_NOT_FOUND, name)
                }

                else -> {
                    Log.e(logTag, "Unknown typename: $typename")
                    LeaderboardResponses.InfoResponse(
                        null,
                        LeaderboardStatus.UNKNOWN_ERROR,
                        name
                    )
                }
            }
        } catch (e: ApolloException) {
            Log.e(logTag, u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5605) + e.localizedMessage)

            LeaderboardResponses.InfoResponse(null, LeaderboardStatus.REQUEST_FAILED, name)
            }
    }

    suspend fun load(): LeaderboardResponses.InfoResponse {
        val query = LeaderboardInfoQuery(
            setName
        )
        val metrics = userAgent.getGraphQLClient()
        val response: ApolloResponse<LeaderboardInfoQuery.Data> = metrics.query(
            query, requestUuid = operationName
        )
        // dataAssertNoErrors throws on a response with errors before buildResult runs, so that
        // case leaves load as an exception.
        return this@RequestLeaderboardInfo.buildResult(
            metrics = response.dataAssertNoErrors.ngpLeaderboard,
            name = ResponseUtils.traceId(response)

        )
    }
}
