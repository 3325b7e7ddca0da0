package com.netflix.nfgsdk.internal.qoe.e.b.c.a.a

import android.os.Build
import android.text.TextUtils
import com.netflix.cl.model.SummaryStatistics
import com.netflix.mediaclient.util.hashCode
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.getMetric
import com.netflix.nfgsdk.internal.qoe.e.b.c.getMetric as Metric
import com.netflix.nfgsdk.internal.qoe.e.b.diff
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.CompositeMetrics as checkThread

abstract class set(context: com.netflix.nfgsdk.internal.qoe.api.c.CompositeMetrics, parent: com.netflix.nfgsdk.internal.qoe.api.c.set?,
                   private val host: diff, private val delayMs: Long) : getMetric(context, parent) {
    @get:JvmName("CompositeMetricsCollector")
    protected val metricsByName: MutableMap<String, Metric> = linkedMapOf()

    // Samples the metrics on the host handler, then reschedules itself after delayMs.
    private val tick: Runnable = object : Runnable {
        override fun run() {
            if (!hashCode.getMetric()) {
                checkThread("PerformanceCapture")
            }
            getMetric()
            // Reposting the same Runnable keeps a single sampling loop going until
            // removeCallbacks(tick) cancels it.
            host.set().postDelayed(this, delayMs)
        }
    }

    final override fun diff() {
        super.diff()
        host.set().post(tick)
    }

    final override fun CompositeMetrics() {
        super.CompositeMetrics()
        host.set().removeCallbacks(tick)
    }

    fun CompositeMetrics(name: String, value: Double) {
        // The thread check is skipped under Robolectric, whose build fingerprint is "robolectric".
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            checkThread("PerformanceCapture")
        }

        // The first value for a name creates its metric. Later values for that name feed the same
        // instance.
        val metric = metricsByName[name] ?: Metric(name).also { metricsByName[name] = it }
        metric.CompositeMetrics(value)
    }

    override fun equals(): Boolean = metricsByName.any { it.value.putMetric() }

    /**
     * Only metrics passing putMetric() are returned. The linked map keeps keys in first-recorded
     * order.
     */
    final override fun setIsValid(): Map<String, SummaryStatistics> = metricsByName.filter { it.value.putMetric() }.mapValues { it.value.getMetric() }

    override fun isValid() {
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            checkThread("PerformanceCapture")
        }
        metricsByName.forEach { it.value.CompositeMetrics() }
    }

    companion object CompositeMetrics : com.netflix.mediaclient.CompositeMetrics("PerformanceCapture")
}
