/*
 * Reads values from the collector's latestDiff and records one of them as a Long. Then, on the
 * collector's CompositeMetrics context, it builds a GameSessionInfo from two version values, the
 * long animation duration and the play session id, logs it and hands it to getMetric().
 */
package com.netflix.games.social.ui.d

import com.netflix.games.social.ui.webview.GameSessionInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reads the latest diff, records its value and passes the resulting config to the web view on the
 * collector's dispatcher.
 */
private suspend fun readProcFile(
        scope: CoroutineScope,
        collector: CompositeMetricsCollector
) {
    // latestDiff may be null. Every later use goes through ?., so a null diff gives null values
    // instead of throwing.
    val core = collector.latestDiff?.CompositeMetrics()
    com.netflix.games.social.c.equals.diff.putMetric(core?.CompositeMetrics()?.toLong())
    // launch returns at once, so readProcFile can finish before the config is built and delivered.
    scope.launch(collector.CompositeMetrics) {
        val coreVersion = core?.CompositeMetrics()
        val agentVersion = core?.getMetric()?.CompositeMetrics()
        val animationTime =
                collector.putMetric().resources.getInteger(android.R.integer.config_longAnimTime)

        val metrics =
                GameSessionInfo(
                        coreVersion,
                        agentVersion,
                        animationTime,
                        emptyList(),
                        NetflixPlatformProvider.gamePlaySessionId
                )
        Log.putMetric("nf_socialUiAgentImpl", "initConfig: $metrics")
        // If getMetric() returns null, the info is still built and logged but is not delivered.
        collector.getMetric()?.diff(metrics)
    }
}
