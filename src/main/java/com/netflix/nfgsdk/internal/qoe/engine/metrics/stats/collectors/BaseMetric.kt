/*
 * Tracks one metric type and an optional listener that hears about pause, restore and sampling.
 * The paused state is a single flag, so the listener is told only when that state changes.
 * Subclasses supply the matching, validation and summary logic.
 */
package com.netflix.nfgsdk.internal.qoe.engine.metrics.stats.collectors

import com.netflix.cl.model.SummaryStatistics
import com.netflix.nfgsdk.internal.qoe.api.metric.MetricListener
import com.netflix.nfgsdk.internal.qoe.api.metric.MetricType
import org.json.JSONException
import org.json.JSONObject

abstract class BaseMetric(
    private val metrics: MetricType,
    private val listener: MetricListener?
) {
    /**
     * Set by pause and cleared by restore, so repeated calls to either notify the listener only
     * once per change.
     */
    private var diffed = false

    open fun restore() {
        if (diffed) {
            diffed = false
            listener?.onRestored(metrics)
        }
    }

    open fun pause() {
        if (!diffed) {
            diffed = true
            listener?.onPaused(metrics)
        }
    }

    abstract fun matches(): Boolean
    abstract fun validate()
    open fun sample() {
        listener?.onSampled(metrics)
    }

    @Throws(JSONException::class)
    open fun toJson(): JSONObject? {
        return null
    }

    val isDiffed: Boolean
        get() = diffed
    val compositeMetrics: MetricType
        get() = metrics

    abstract fun summaries(): Map<String, SummaryStatistics>
}
