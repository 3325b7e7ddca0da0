/*
 * Sends a system-metrics request that carries the user agent's metrics and the stored Closed
 * value, then records that value on the collector on success.
 */
package com.netflix.games.social.ui.d

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.SystemMetricsLoggerDelegate
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.Closed
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3

internal class CpuMetrics(
    private val closed: Closed,
    private val collector: CompositeMetricsCollector
) {

    /**
     * The result is returned unchanged either way; a response with null data leaves the collector
     * untouched.
     */
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> =
        SystemMetricsLoggerDelegate(
            agent.metrics,
            _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ےۺ۰_۱`(8195),
            closed
        ).execute()
            .also { if (it.data != null) collector.set(closed) }
}
