/*
 * Keeps named accumulators fed by record and, once started, runs update on the host handler every
 * delayMs milliseconds until stop. The tick, record and refresh assert they run on the thread
 * named "PerformanceCapture", skipping the check when Build.FINGERPRINT is "robolectric".
 * getStatistics reports the current summaries and refresh resets every accumulator.
 */
package com.netflix.nfgsdk.internal.qoe.e.b.c.a.a

import android.os.Build
import android.text.TextUtils
import com.netflix.cl.model.SummaryStatistics
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.qoe.api.listener.QoeEventListener
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType
import com.netflix.nfgsdk.internal.qoe.core.metrics.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.MetricBase
import com.netflix.nfgsdk.internal.qoe.e.b.c.MetricAccumulator as Metric
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.CompositeMetrics as checkThread

internal abstract class PeriodicMetric(context: CaptureType, parent: QoeEventListener?,
                   private val host: HandlerProvider, private val delayMs: Long) : MetricBase(context, parent) {
    /**
     * Each name maps to exactly one accumulator, created on that name's first record call.
     */
    @get:JvmName("CompositeMetricsCollector")
    protected val metricsByName: MutableMap<String, Metric> = linkedMapOf()

    // Samples the metrics on the host handler, then reschedules itself after delayMs.
    private val tick: Runnable = object : Runnable {
        override fun run() {
            if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
                checkThread("PerformanceCapture")
            }
            update()
            // The next tick is posted only after update returns, so successive samples are spaced
            // by delayMs plus update's own run time.
            host.getHandler().postDelayed(this, delayMs)
        }
    }

    final override fun start() {
        super.start()
        // One sampling loop: a repeated start restarts it rather than adding a second one.
        host.getHandler().removeCallbacks(tick)
        host.getHandler().post(tick)
    }

    final override fun stop() {
        super.stop()
        // Removing the pending tick ends the loop, since each tick only reposts itself from inside
        // run.
        host.getHandler().removeCallbacks(tick)
    }

    fun record(name: String, value: Double) {
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            checkThread("PerformanceCapture")
        }

        // For example, record("fps", 60.0) creates the "fps" accumulator and a later record("fps",
        // 30.0) adds to that same one.
        val metric = metricsByName[name] ?: Metric(name).also { metricsByName[name] = it }
        metric.record(value)
    }

    /**
     * False on an empty map, true as soon as any single accumulator holds data.
     */
    override fun isReady(): Boolean = metricsByName.any { it.value.hasData() }

    /**
     * Only metrics holding data are returned. The linked map keeps keys in first-recorded
     * order.
     */
    final override fun getStatistics(): Map<String, SummaryStatistics> = metricsByName.filter { it.value.hasData() }.mapValues { it.value.summary()!! }

    override fun refresh() {
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            checkThread("PerformanceCapture")
        }
        // Entries are reset, not removed, so names keep their order.
        metricsByName.forEach { it.value.reset() }
    }

    companion object : LogTag("PerformanceCapture")
}
