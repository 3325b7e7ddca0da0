/*
 * Each execute call sends a new accept mutation. The class keeps no state besides the client and
 * targetId, so repeated calls repeat the request.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipAcceptInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.PlatformPlatformImpl

/**
 * Accepts the friend invitation targetId sent (NgpFriendshipAcceptInvitation). The result's
 * fragment tells success (the sender's id) from each error, each with its own code.
 */
class FriendRequestOperation(private val client: GraphQLClient, private val targetId: String) {

    suspend fun execute(): NetflixResult<SocialOperationResult> {
        try {
            val mutation = NgpFriendshipAcceptInvitationMutation(PlatformPlatformImpl(targetId))
            // The field is read without a null check, so no "empty response" error exists here.
            // Response errors make dataAssertNoErrors throw an ApolloException, which the catch
            // handles.
            val data = client.mutate(mutation).dataAssertNoErrors.ngpFriendship_acceptInvitation
            val success = data.onNGPFriendship_AcceptInvitationSuccess

            // The branches are checked in order, so if several fragments were set, the first
            // non-null one decides the code.
            return when {
                // A success fragment whose senderId is null gives -1 rather than success.
                success != null -> success.senderId?.let { SystemMetricsCollector.success(it) }
                    ?: SystemMetricsCollector.error(-1, "Null friends id response from server")
                data.onNGPFriendship_InvitationNotFoundError != null ->
                    SystemMetricsCollector.error(-6101, data.onNGPFriendship_InvitationNotFoundError.description)
                data.onNGPFriendship_AcceptInvitationError != null ->
                    SystemMetricsCollector.error(-6106, data.onNGPFriendship_AcceptInvitationError.description)
                // The limit errors split by side: -6111 when the current player is at the limit,
                // -6112 when the associated player is.
                data.onNGPFriendship_CurrentPlayerFriendshipLimitError != null ->
                    SystemMetricsCollector.error(-6111, data.onNGPFriendship_CurrentPlayerFriendshipLimitError.description)
                data.onNGPFriendship_AssociatedPlayerFriendshipLimitError != null ->
                    SystemMetricsCollector.error(-6112, data.onNGPFriendship_AssociatedPlayerFriendshipLimitError.description)
                else -> SystemMetricsCollector.error(-6106, "unknown error response from server")
            }
        } catch (e: ApolloException) {
            // Network failures give -7; every other ApolloException gives -1, and both carry the
            // exception's localized message.
            return NetflixResult.withError(
                if (e is ApolloNetworkException) -7 else -1,
                e.localizedMessage
            )
        }
    }
}
