/*
 * Emits the string from collector.CompositeMetrics() into this flow.
 */
package com.netflix.games.social.ui.d

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<String>.emitCompositeMetrics(collector: CompositeMetricsCollector) {
    emit(collector.CompositeMetrics())
}
