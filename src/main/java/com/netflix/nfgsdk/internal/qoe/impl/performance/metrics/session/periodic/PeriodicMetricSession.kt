/*
 * Collects named numeric samples into one Metric per name, and while started runs sampleMetrics on
 * the host handler every delayMillis. onStart posts a runnable that reschedules itself, and onStop
 * removes it, so start and stop must pair up for polling to halt. recordMetric, resetAll and
 * getSummaries share the metricsByName map.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.session.periodic

import android.os.Build
import android.text.TextUtils
import com.netflix.cl.model.SummaryStatistics
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.util.ThreadChecks
import com.netflix.nfgsdk.internal.qoe.api.session.ParentSession
import com.netflix.nfgsdk.internal.qoe.api.session.SessionInfo
import com.netflix.nfgsdk.internal.qoe.impl.performance.SessionHost
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.Metric
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.session.MetricSession
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

/**
 * A base session which periodically samples metrics on the host's handler and keeps one [Metric] per name.
 *
 * While the session is started, sampleMetrics is called every delayMillis;
 * samples are added with recordMetric and summarized by getSummaries.
 */
internal abstract class PeriodicMetricSession(
    session: SessionInfo,
    parent: ParentSession?,
    private val host: SessionHost,
    private val delayMillis: Long,
) : MetricSession(session, parent) {
    companion object : LogTag(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(14801))

    /**
     * Keyed by metric name; getOrPut in recordMetric creates each name's Metric on its first
     * sample.
     */
    private val metricsByName = mutableMapOf<String, Metric>()

    override fun resetAll() {
        /**
         * The thread check is skipped when Build.FINGERPRINT equals a fixed value; reset keeps the
         * entries, so the names stay in the map.
         */
        if (!TextUtils.equals(_u6dbu6cbu6f3u6edu6d6.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(1701), Build.FINGERPRINT)) {
            checkThread(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14801))
        }
        metricsByName.forEach { (_, metric) -> metric.reset() }
    }

    final override fun getSummaries(): Map<String, SummaryStatistics> {
        val summaries = mutableMapOf<String, SummaryStatistics>()
        // Metrics without samples are left out, so three names of which one has samples give a
        // one-entry map.
        metricsByName.forEach { (name, metric) ->
            if (metric.hasSamples()) {
                summaries[name] = metric.summarize()
            }
        }
        return summaries
    }

    /**
     * Returns true at the first metric with samples; an empty map, or one where no metric has
     * samples, gives false.
     */
    override fun hasActiveMetrics(): Boolean {
        if (metricsByName.isNotEmpty()) {
            metricsByName.forEach { (_, metric) ->
                if (metric.hasSamples()) {
                    return true
                }
            }
        }
        return false
    }

    fun recordMetric(
        name: String,
        value: Double,
    ) {
        if (!TextUtils.equals(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(1701), Build.FINGERPRINT)) {
            checkThread(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(14801))
        }

        val metric =
            metricsByName.getOrPut(name) {
                Metric(name)
            }

        metric.record(value)
    }

    final override fun onStart() {
        super.onStart()
        // The first poll is posted with no delay, so sampling begins right after start.
        host.handler().post(pollRunnable)
    }

    final override fun onStop() {
        super.onStop()
        // Each run only schedules the next one, so removing the pending callback ends the chain.
        host.handler().removeCallbacks(pollRunnable)
    }

    // Polling task; samples the metrics and reschedules itself on the host handler
    private val pollRunnable =
        object : Runnable {
            override fun run() {
                if (!ThreadChecks.isSkipped()) {
                    checkThread(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(14801))
                }
                sampleMetrics()
                // Rescheduling after sampling makes the gap between runs delayMillis plus the time
                // sampleMetrics takes.
                host.handler().postDelayed(this, delayMillis)
            }
        }

    protected fun metricsCollector(): Map<String, Metric> = metricsByName
}
