/*
 * Builds a FriendshipRequest from the given GraphQL client and player id, executes it on each
 * call, and returns its result unchanged to the caller.
 */
package com.netflix.games.social.ui.repo

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.FriendshipRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

internal class FriendshipRequestTask {
    public suspend operator fun invoke(
        metricsContext: GraphQlClient,
        id: String,
    ): NetflixResult<SocialOperationResult> = FriendshipRequest(metricsContext, id).execute()
}
