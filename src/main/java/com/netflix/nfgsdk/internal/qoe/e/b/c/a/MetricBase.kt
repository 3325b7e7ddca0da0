package com.netflix.nfgsdk.internal.qoe.e.b.c.a

import com.netflix.cl.model.SummaryStatistics
import com.netflix.nfgsdk.internal.qoe.api.listener.QoeEventListener
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType
import org.json.JSONException
import org.json.JSONObject

/**
 * Abstract class for metrics
 * @param target the metric reference
 * @param listener optional receiver for the metric updates
 */
internal abstract class MetricBase(
    private val target: CaptureType,
    private var listener: QoeEventListener?
) {

    private var active = false

    fun metric(): CaptureType {
        return target
    }

    fun isActive(): Boolean = active

    /**
     * Only the inactive-to-active change notifies the listener, so repeated start calls report
     * once.
     */
    open fun start() {
        if (!active) {
            active = true
            listener?.onStarted(target)
        }
    }

    /**
     * The listener hears of a stop only when the metric was active.
     */
    open fun stop() {
        if (active) {
            active = false
            listener?.onStopped(target)
        }
    }

    /**
     * Notifies the listener on every call, whether or not the metric is active.
     */
    open fun update() {
        listener?.onUpdated(target)
    }

    abstract fun isReady(): Boolean

    /**
     * Gets metrics as JSON
     * @return null unless overridden
     */
    @Throws(JSONException::class)
    open fun getMetrics(): JSONObject? {
        return null
    }

    abstract fun refresh()

    abstract fun getStatistics(): Map<String, SummaryStatistics>
}
