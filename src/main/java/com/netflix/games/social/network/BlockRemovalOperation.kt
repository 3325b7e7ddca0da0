/*
 * Sends one unblock mutation for targetId and turns the answer into a NetflixResult. The union's
 * success branch yields the unblocked id. Any other branch yields error -1, with the not-found
 * description when the server sends one. Apollo failures, including GraphQL errors raised by
 * dataAssertNoErrors, are caught and become errors too.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyRemoveBlockMutation
import com.netflix.nfgsdk.internal.graphql.data.type.TimeInMsInput as RemovePlayerBlockInput

/**
 * Unblocks targetId with one mutation per call (the blocked players list's unblock), answered as
 * FriendRemovalOperation answers: the result's fragment tells success from a block not found.
 */
class BlockRemovalOperation(private val client: GraphQLClient, private val targetId: String) {

    suspend fun execute(): NetflixResult<SocialOperationResult> = try {
        val result = client.mutate(NgpPlayerPrivacyRemoveBlockMutation(RemovePlayerBlockInput(targetId)))
            .dataAssertNoErrors.ngpPlayerPrivacy_removePlayerBlock
        val success = result.onNGPPlayerPrivacy_RemovePlayerBlockSuccess
        when {
            // A null unblockedId falls back to targetId.
            success != null -> SystemMetricsCollector.success(success.unblockedId ?: targetId)
            else -> SystemMetricsCollector.error(
                -1,
                result.onNGPPlayerPrivacy_PlayerBlockNotFoundError?.description ?: "unknown error response from server"
            )
        }
    } catch (e: ApolloException) {
        // Network failures give code -7, every other Apollo failure gives -1, and both carry the
        // exception's message.
        NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
    }
}
