/*
 * Builds a StatefulSystemMetricsCollector from the agent's metrics, the diff model and the value,
 * and calls putMetric on it. That result, together with model.diff(), the agent and
 * readCoreStats3(), goes to CompositeMetricsCollector.CompositeMetrics, whose NetflixResult is
 * returned.
 */
package com.netflix.games.social.ui.d

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.StatefulSystemMetricsCollector
import com.netflix.games.social.ui.models.diff
import com.netflix.mediaclient.service.user.UserAgent

/** Collects metrics through the [UserAgent] and hands the result on to the [CompositeMetricsCollector] */
private suspend fun readCoreStats(
        metricsCollector: CompositeMetricsCollector,
        agent: UserAgent,
        model: diff,
        value: String
): NetflixResult<SocialOperationResult> {
    val collector =
            StatefulSystemMetricsCollector(
                    agent.getMetrics(),
                    model,
                    value,
            )
    val result = collector.putMetric()
    return metricsCollector.CompositeMetrics(
        result,
        model.diff(),
        agent,
        readCoreStats3()
    )
}
