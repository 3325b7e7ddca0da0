/*
 * Sends one mutation built from the user id and classifies the ngpFriendship_sendInvitation
 * payload by which fragment is non-null. Success returns the receiver id. Each known error
 * fragment returns its own code with the server's description. Apollo exceptions become -7 for
 * network failures or -1 otherwise.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationsRegistrationType

/**
 * Sends a friend invitation to userId (NgpFriendshipSendInvitation). The result's fragment tells
 * success (the receiver's id) from each error, each with its own code.
 */
class SocialStatusFetcher(
    private val client: GraphQLClient,
    private val userId: String
) {
    public suspend fun fetch(): NetflixResult<SocialOperationResult> {
        return try {
            val variables = PushNotificationsRegistrationType(userId)
            val status = client.mutate(CpuFrequencyMetricsCollector(variables)).dataAssertNoErrors.ngpFriendship_sendInvitation
            val success = status.onNGPFriendship_SendInvitationSuccess
            // Branches are tested in order, so success wins over any error fragment, and the first
            // matching error fragment decides the code if several are set.
            when {
                // A success fragment without a receiver id still counts as a failure, with code
                // -1.
                success != null -> success.receiverId?.let { SystemMetricsCollector.success(it) }
                    ?: SystemMetricsCollector.error(-1, "Null friends id response from server")
                status.onNGPFriendship_DuplicateInvitationError != null ->
                    SystemMetricsCollector.error(-6101, status.onNGPFriendship_DuplicateInvitationError.description)
                status.onNGPFriendship_FriendshipAlreadyExistsError != null ->
                    SystemMetricsCollector.error(-6102, status.onNGPFriendship_FriendshipAlreadyExistsError.description)
                status.onNGPFriendship_SendInvitationError != null ->
                    SystemMetricsCollector.error(-6104, status.onNGPFriendship_SendInvitationError.description)
                // The current player's friendship limit gives -6113 and the associated player's
                // limit gives -6114. An unrecognised payload reuses -6104, the same code as the
                // generic send error.
                status.onNGPFriendship_CurrentPlayerFriendshipLimitError != null ->
                    SystemMetricsCollector.error(-6113, status.onNGPFriendship_CurrentPlayerFriendshipLimitError.description)
                status.onNGPFriendship_AssociatedPlayerFriendshipLimitError != null ->
                    SystemMetricsCollector.error(-6114, status.onNGPFriendship_AssociatedPlayerFriendshipLimitError.description)
                else -> SystemMetricsCollector.error(-6104, "unknown error response from server")
            }
        } catch (e: ApolloException) {
            NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
        }
    }
}
