/*
 * Fetches a leaderboard's previous occurrence over GraphQL and turns the response into a
 * PrevOccurrence result with a status. execute sends the query and passes the result and trace id
 * to toResult. toResult branches on the GraphQL typename: a leaderboard with an occurrence number
 * gives SUCCESS, the unavailable type gives NOT_AVAILABLE, and any other typename gives
 * UNEXPECTED_RESPONSE. The occurrence is null in every status except SUCCESS.
 */
package com.netflix.nfgsdk.internal.leaderboard.request

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.api.leaderboards.LeaderboardResult
import com.netflix.games.api.leaderboards.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardUnavailable
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import com.netflix.nfgsdk.internal.leaderboard.model.PreviousOccurrenceImpl
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3

internal class RequestLeaderboardInfoPrevOccurrence(
  private val operationName: String,
  private val leaderboardId: String,
  private val agent: UserAgent
) {

  private val logTag =
      "nf_leaderboard_RequestLeaderboardInfoPrevOccurrence"

  /**
   * A null result gives a null typename, which takes the else branch and logs "Unknown typename:
   * null". The trace id is kept in every branch except the ApolloException one.
   */
  private fun toResult(
    result: LeaderboardPrevOccurrenceQuery.Result?,
    traceId: String?
  ): LeaderboardResult.PrevOccurrence {
    val typename = result?.__typename
    val onLeaderboard = result?.onLeaderboard
    val occurrenceNumber = onLeaderboard?.occurrenceNumber
    return try {
      when {
        typename == Leaderboard.type.name -> {
          // The typename claims a leaderboard but a required field is missing, so this is reported
          // as UNEXPECTED_RESPONSE rather than building a partial occurrence.
          if (onLeaderboard == null || occurrenceNumber == null) {
            LeaderboardResult.PrevOccurrence(
                null,
                LeaderboardStatus.UNEXPECTED_RESPONSE,
                traceId
            )
          } else {
            // The window start and end become null strings when the window or its fragment is
            // absent, and the result is still SUCCESS.
            val occurrence =
                PreviousOccurrenceImpl(
                    onLeaderboard.name,
                    occurrenceNumber,
                    onLeaderboard.occurrenceWindow?.timeWindowFragment?.start?.toString(),
                    onLeaderboard.occurrenceWindow?.timeWindowFragment?.end?.toString()
                )
            LeaderboardResult.PrevOccurrence(
                occurrence,
                LeaderboardStatus.SUCCESS,
                traceId
            )
          }
        }
        typename == LeaderboardUnavailable.type.name -> {
          LeaderboardResult.PrevOccurrence(
              null,
              LeaderboardStatus.NOT_AVAILABLE,
              traceId
          )
        }
        else -> {
          Log.error(
              logTag, "Unknown typename: " +
              typename
          )
          LeaderboardResult.PrevOccurrence(
              null,
              LeaderboardStatus.UNEXPECTED_RESPONSE,
              traceId
          )
        }
      }
    } catch (throwable : ApolloException) {
      // This only catches exceptions thrown while mapping. It reports NETWORK_ERROR and drops the
      // trace id.
      Log.error(
          logTag,
          _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5605) +
          throwable.localizedMessage
      )
      LeaderboardResult.PrevOccurrence(
          null,
          LeaderboardStatus.NETWORK_ERROR,
          null
      )
    }
  }

  suspend fun execute(): LeaderboardResult.PrevOccurrence {
    val response =
        agent.getGraphQLClient().query(
          LeaderboardPrevOccurrenceQuery(leaderboardId),
          operationName = operationName
        )
    // dataAssertNoErrors and the query run outside toResult's try, so their exceptions reach the
    // caller of execute.
    return toResult(
        response.dataAssertNoErrors.result,
        ResponseUtils.getTraceId(response)
    )
  }
}
