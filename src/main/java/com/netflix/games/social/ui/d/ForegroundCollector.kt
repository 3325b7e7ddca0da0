/*
 * Handles each forwarded foreground value by logging and launching two coroutines in the given
 * scope. One runs set() in the collector's CompositeMetrics context, and the other calls equals
 * with "appForeground".
 */
package com.netflix.games.social.ui.d

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ForegroundCollector(
    private val scope: CoroutineScope,
    private val collector: CompositeMetricsCollector
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Log.putMetric("nf_socialUiAgentImpl", "App is in foreground - refresh social")
        // Neither launch is awaited, so emit returns at once and the two calls may run in either
        // order.
        scope.launch(collector.CompositeMetrics) { collector.set() }
        scope.launch { collector.equals("appForeground") }
    }
}
