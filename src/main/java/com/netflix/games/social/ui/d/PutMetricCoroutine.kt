/*
 * Suspending wrapper that builds a put request from the client and string value, calls putMetric,
 * and returns its result unchanged.
 */
package com.netflix.games.social.ui.d

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.MetricPutRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

internal class PutMetricCoroutine {

    suspend operator fun invoke(
        client: GraphQlClient,
        value: String
    ): NetflixResult<SocialOperationResult> = MetricPutRequest(client, value).putMetric()
}
