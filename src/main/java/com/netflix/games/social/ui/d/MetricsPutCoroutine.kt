/*
 * Suspending wrapper that builds a create request from the client and string value, sends it, and
 * returns the operation result unchanged.
 */
package com.netflix.games.social.ui.d

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.MetricCreateRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

internal class MetricsPutCoroutine {

    suspend operator fun invoke(
        client: GraphQlClient,
        value: String
    ): NetflixResult<SocialOperationResult> = MetricCreateRequest(client, value).send()
}
