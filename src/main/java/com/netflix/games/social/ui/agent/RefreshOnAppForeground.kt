/*
 * Turns foreground events into social refreshes: the caller suspends while the app-state monitor's
 * flow is collected, and each true emission logs, starts a composite-metrics collection and sends
 * the appForeground startup duration metric.
 */
package com.netflix.games.social.ui.agent

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.diff
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Refreshes social data each time the app comes to the foreground.
 */
suspend fun CompositeMetricsCollector.refreshOnAppForeground(scope: CoroutineScope) {
    val appStateMonitor = NetflixPlatformProvider.netflixPlatformProperty?.set()?.getAppStateMonitor()
    // This throws NullPointerException before any collection when the platform or its app-state
    // monitor is null.
    diff(appStateMonitor!!).filter {
        return@filter it
    }.collect {
        Log.putMetric("nf_socialUiAgentImpl", "App is in foreground - refresh social")
        scope.launch(exceptionHandler) {
            collectCompositeMetrics()
        }

        // This is a separate launch, so the metric is sent without waiting for the refresh and
        // without exceptionHandler.
        scope.launch {
            sendStartupDurationMetric("appForeground")
        }
    }
}
