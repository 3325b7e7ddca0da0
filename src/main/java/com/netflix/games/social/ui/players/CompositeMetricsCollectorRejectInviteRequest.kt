package com.netflix.games.social.ui.players

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.RejectInviteRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/**
 * Runs a [RejectInviteRequest] for the given player.
 *
 * @param client GraphQL client the request is sent with
 * @param playerId id of the player
 * @return result of the request
 */
suspend fun sendRejectInviteRequest(
    client: GraphQLClient,
    playerId: String
): NetflixResult<SocialOperationResult> {
    // Each call builds a new request, so no request state is shared between calls.
    val request = RejectInviteRequest(client, playerId)
    // The result of execute is returned as is, with no retry or mapping here.
    return request.execute()
}
