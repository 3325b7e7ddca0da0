/*
 * Sends one GraphQL reject-invitation mutation for metricName and turns its answer, which arrives
 * as several inline-fragment fields, into a NetflixResult of SocialOperationResult. fetch is the
 * only entry point and keeps no state, so each call sends a new mutation.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceCategory

/**
 * Rejects the friend invitation metricName (the sender's id) sent (NgpFriendshipRejectInvitation):
 * success answers the sender's id; an invitation not found and a reject error have their codes.
 */
class FetchMetrics(
    private val metricClient: GraphQLClient,
    private val metricName: String,
) {
    suspend fun fetch(): NetflixResult<SocialOperationResult> {
        return try {
            // dataAssertNoErrors throws an ApolloException when the response has GraphQL errors or
            // no data, so those answers go to the catch below with code -1 and never reach the
            // when.
            val metric = metricClient.mutate(NgpFriendshipRejectInvitationMutation(NetflixTraceCategory(metricName)))
                .dataAssertNoErrors.ngpFriendship_rejectInvitation
            val success = metric.onNGPFriendship_RejectInvitationSuccess
            // Branches are tried in order, so a present success wins over any error field; a
            // success whose senderId is null still becomes error -1. The unknown-answer fallback
            // uses the same -6107 code as the reject-error branch.
            when {
                success != null -> success.senderId?.let { SystemMetricsCollector.CompositeMetrics.success(it) }
                    ?: SystemMetricsCollector.CompositeMetrics.error(-1, "Null friends id response from server")
                metric.onNGPFriendship_InvitationNotFoundError != null ->
                    SystemMetricsCollector.CompositeMetrics.error(-6101, metric.onNGPFriendship_InvitationNotFoundError.description)
                metric.onNGPFriendship_RejectInvitationError != null ->
                    SystemMetricsCollector.CompositeMetrics.error(-6107, metric.onNGPFriendship_RejectInvitationError.description)
                else -> SystemMetricsCollector.CompositeMetrics.error(-6107, "unknown error response from server")
            }
        } catch (ex: ApolloException) {
            NetflixResult.withError(if (ex is ApolloNetworkException) -7 else -1, ex.localizedMessage)
        }
    }
}
