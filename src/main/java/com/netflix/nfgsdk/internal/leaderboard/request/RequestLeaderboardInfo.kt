/*
 * Runs the leaderboard info GraphQL query through the user agent's client, using the given
 * operation name and entry limit. The typename and leaderboard fragment go to
 * LeaderboardInfoMapper, which builds the info, status and trace id that make up the returned
 * result.
 */
package com.netflix.nfgsdk.internal.leaderboard.request

import com.netflix.games.api.leaderboards.LeaderboardResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

internal class RequestLeaderboardInfo(
  private val operationName: String,
  private val leaderboardId: String,
  private val limit: Int,
  private val agent: UserAgent
) {
  suspend fun execute(): LeaderboardResult.Info {
    val response =
        agent.getGraphQLClient().query(
          LeaderboardInfoQuery(leaderboardId, limit),
          operationName = operationName
        )
    // If the response carries errors or no data, Apollo's dataAssertNoErrors throws, so execute
    // fails with that exception instead of returning a status.
    val typename =
        response.dataAssertNoErrors.result?.__typename
    // This is null whenever the result is not a leaderboard; the mapper decides the status from
    // the typename.
    val fragment =
        response.dataAssertNoErrors.result?.onLeaderboard?.leaderboard?.leaderboardFragment
    val mapped =
        LeaderboardInfoMapper.map(
          typename,
          fragment,
          ResponseUtils.getTraceId(response)
        )
    return LeaderboardResult.Info(
        mapped.info,
        mapped.status,
        mapped.traceId
    )
  }
}
