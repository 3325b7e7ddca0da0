/*
 * Builds the QoE controller by checking each tracking feature against one random draw and
 * attaching the chosen ones to a single activity-lifecycle sink. Sampled navigation tracking
 * becomes a sink listener that can stop and start the sink; otherwise UI visibility changes toggle
 * the sink. Sampled network tracking creates a GraphQL metric that also serves as the request
 * tracker. Sampled FPS, memory, CPU and battery sets go into one performance collector.
 */
package com.netflix.nfgsdk.internal.qoe.impl

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as Loggable
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.ui.UiVisibilityManager
import com.netflix.nfgsdk.internal.qoe.api.QoeConfig
import com.netflix.nfgsdk.internal.qoe.api.QoeController
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.api.QoeSink
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationMetric
import com.netflix.nfgsdk.internal.qoe.api.tracking.RequestTracker
import com.netflix.nfgsdk.internal.qoe.core.metrics.histogram.data.model.QoeMetric
import com.netflix.nfgsdk.internal.qoe.core.performance.CorePerformanceMetricsConfiguration as Metric
import com.netflix.nfgsdk.internal.qoe.e.b.PerformanceMetricsManager as MetricCollector
import com.netflix.nfgsdk.internal.qoe.impl.logging.NavigationLevelTracker as NavigationLogger
import com.netflix.nfgsdk.internal.qoe.impl.navigation.NavigationTracker
import com.netflix.nfgsdk.internal.qoe.lifecycle.ActivityLifecycleDispatcher as QoeSinkCore
import com.netflix.nfgsdk.internal.qoe.trace.graphql.GraphQlQoeMetricsImpl as DefaultQoeMetric
import kotlin.random.Random
import unnamed.u6d0u6e6u6f1u6e0u6c1

internal class QoeControllerImpl(context: Context, platform: NetflixPlatform, metric: QoeConfig) : QoeController, QoeManager {
    /**
     * Drawn once per controller in 1..100 and shared by every isSampled check. For example, a draw
     * of 30 enables features set to 50% and skips those set to 20%. A feature set to 0% is never
     * on, and one set to 100% is always on.
     */
    private val sampling = Random.nextInt(100) + 1
    private val metricSink: QoeSink

    /**
     * Null unless navigation tracking is sampled.
     */
    private var navMetric: NavigationMetric? = null
    /**
     * Null unless network tracking is sampled, in which case it holds a GraphQL metric.
     */
    private var qoeMetric: QoeMetric? = null

    private fun startSink() {
        metricSink.start()
    }

    private fun stopSink() {
        metricSink.stop()
    }

    override val validMetric: QoeMetric?
        get() = this.qoeMetric

    override val navigationMetric: NavigationMetric?
        get() = this.navMetric

    // The GraphQL client's request tracker: the valid metric, when it is sampled.
    override fun requestTracker(): RequestTracker? = qoeMetric as? RequestTracker

    init {
        metricSink = QoeSinkCore(context)

        if (isSampled(metric.navigationLevelTrackingSamplePercentage())) {
            // The tracker receives stopSink and startSink so that it can pause and resume the sink
            // it listens to.
            val tracker = NavigationTracker(NavigationLogger(), ::stopSink, ::startSink)
            metricSink.start(tracker)
            navMetric = tracker
        } else {
            // The sink is stopped while the Netflix UI is visible
            UiVisibilityManager.registerUiVisibilityChangeListener(object : UiVisibilityManager.UiVisibilityListener {
                override fun onNetflixUiVisibilityChange(isVisible: Boolean) {
                    if (isVisible) {
                        metricSink.stop()
                    }else{
                        metricSink.start()
                    }
                }
            })
        }

        if (isSampled(metric.networkPerfTrackingSamplePercentage())) {
            qoeMetric = DefaultQoeMetric()
        }

        // Collects the performance sets for one shared collector; memory contributes the default
        // sets.
        val configSinks: MutableList<Metric> = ArrayList()

        if (isSampled(metric.fpsPerfTrackingSamplePercentage())) {
            configSinks.add(MetricCollector.fpsSet())
        }

        if (isSampled(metric.memoryTrackingSamplePercentage())) {
            configSinks.addAll(MetricCollector.defaultSets())
        }

        if (isSampled(metric.cpuTrackingSamplePercentage())) {
            configSinks.add(MetricCollector.cpuSet())
        }

        if (isSampled(metric.batteryTrackingSamplePercentage())) {
            configSinks.add(MetricCollector.batterySet())
        }

        // When no set is sampled, no collector is created or attached.
        if (configSinks.isNotEmpty()) {
            metricSink.start(MetricCollector(context,platform, true, configSinks))
        }
        // Runs last, after navMetric and qoeMetric are assigned.
        QoeManager.setInstance(this)
    }

    // Sampled when the random threshold (1..100) lies within the configured percentage
    private fun isSampled(threshold: Int): Boolean {
        val sampled = sampling <= threshold

        // Logs the draw and the percentage at debug level on each check.
        val lastDiff = "threshold($sampling) <= samplingPercentage($threshold) || BuildConfig.ENABLE_QOE_CL(false = $sampled)"
        Log.d(Companion.logTag, lastDiff)

        return sampled
    }

    public companion object : Loggable(u6d0u6e6u6f1u6e0u6c1.`_۱ۉۢۋۢ_ۑۡۉ_ے`(14760))
}
