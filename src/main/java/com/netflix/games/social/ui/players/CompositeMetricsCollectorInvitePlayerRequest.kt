package com.netflix.games.social.ui.players

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.InvitePlayerRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/**
 * Runs an [InvitePlayerRequest] for the given player.
 *
 * @param client GraphQL client the request is sent with
 * @param playerId id of the player
 * @return result of the request
 */
suspend fun sendInvitePlayerRequest(
    client: GraphQLClient,
    playerId: String
): NetflixResult<SocialOperationResult> {
    // Each call builds a new request, so no request state is shared between calls.
    val request = InvitePlayerRequest(client, playerId)
    // The result of execute is returned as is, with no retry or mapping here.
    return request.execute()
}
