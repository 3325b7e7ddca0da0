/*
 * Builds a CompositeMetrics result for this UserAgent and the given key from a loader made of four
 * collector members.
 */
package com.netflix.games.social.ui.d

import com.netflix.games.NetflixResult
import com.netflix.games.social.b.getMetrics as CompositeMetricsLoader
import com.netflix.games.social.ui.models.CompositeMetrics
import com.netflix.mediaclient.service.user.UserAgent

internal suspend fun UserAgent.buildCompositeMetrics(
    collector: CompositeMetricsCollector,
    metricKey: String
): NetflixResult<CompositeMetrics> {
    val metrics = with(collector) {
        // The four members are passed in this fixed order, and with(collector) lets them be named
        // without a prefix.
        CompositeMetricsLoader(putMetric, isValid, equals, toString)
    }
    return metrics.CompositeMetrics(metricKey)
}
