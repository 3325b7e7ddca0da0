/*
 * Passes the request and value to network.toString and returns the NetflixResult that
 * CompositeMetrics yields on its result.
 */
package com.netflix.games.social.ui.d

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

private suspend fun sparseIntArrayEquals(
        request: com.netflix.nfgsdk.internal.graphql.d.putMetric,
        value: String
): NetflixResult<SocialOperationResult> {
    return com.netflix.games.social.network.toString(request, value).CompositeMetrics()
}
