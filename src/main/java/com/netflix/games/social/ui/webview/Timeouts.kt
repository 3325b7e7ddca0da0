package com.netflix.games.social.ui.webview

import com.netflix.games.social.ui.model.MetricKind

object Timeouts {
    /**
     * Returns the timeout for the given metric kind.
     *
     * @param metric the metric kind to use.
     * @return the timeout.
     */
    @JvmStatic
    fun timeoutFor(metric: MetricKind): Long = when (metric) {
        // QUICK and DEFAULT share 500 ms, and LONG gets three times that.
        MetricKind.QUICK, MetricKind.DEFAULT -> 500L
        MetricKind.LONG -> 1500L
    }
}
