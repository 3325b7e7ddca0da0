/*
 * Submits one report mutation and maps the moderation response to a NetflixResult. Only an
 * isSuccess of exactly true yields the reported player's id; false or null yields error -1.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipReportPlayerMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NgpFriendshipReportPlayerInput

/**
 * Sends the report sheet's report of a player (NgpFriendshipReportPlayer): a report the moderation
 * service accepts answers the reported player's id.
 */
class PlayerReportOperation(private val client: GraphQLClient, private val report: NgpFriendshipReportPlayerInput) {

    suspend fun execute(): NetflixResult<SocialOperationResult> = try {
        // dataAssertNoErrors throws an ApolloException when the response carries errors, so those
        // land in the catch below.
        val result = client.mutate(NgpFriendshipReportPlayerMutation(report)).dataAssertNoErrors.reportPlayer
        if (result.onGameModerationResponse.isSuccess == true) SystemMetricsCollector.success(report.playerId)
        else SystemMetricsCollector.error(-1, "report not accepted by server")
    } catch (e: ApolloException) {
        // Network failures give code -7, and any other Apollo failure gives -1.
        NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
    }
}
