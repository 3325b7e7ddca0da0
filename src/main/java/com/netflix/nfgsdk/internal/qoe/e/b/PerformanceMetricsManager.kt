/*
 * Samples device and app performance (memory, CPU, frame rate, battery) and reports the results
 * through the Logger as system performance trace events. The constructor turns each configuration
 * into one metric keyed by capture type and records which types each app view excludes. It also
 * registers session and app-state listeners. Each navigation session start or end posts a capture
 * to diffProvider's handler. That capture gathers statistics, histograms and extra values from the
 * ready metrics, logs a trace lasting over a second, then resets the metrics and begins a new
 * trace. Metrics run only between onStart and onStop.
 */
package com.netflix.nfgsdk.internal.qoe.e.b

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.NetlixAppState
import com.netflix.cl.model.context.PerformanceTrace
import com.netflix.cl.model.event.discrete.PerformanceTraceReported
import com.netflix.cl.model.event.discrete.SystemPerformanceTraceReported
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.util.NavigationLevelCollector
import com.netflix.cl.util.SessionListener
import com.netflix.games.internal.TimeProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogEntry
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.android.app.AppStateMonitor
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.qoe.api.QoeSink
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType.Battery
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType.CPU
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType.FPS
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType.ProcessMemory
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType.RuntimeMemory
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType.SystemMemory
import com.netflix.nfgsdk.internal.qoe.core.metrics.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.core.metrics.histogram.HistogramProvider
import com.netflix.nfgsdk.internal.qoe.core.performance.CorePerformanceMetricsConfiguration as set
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.BatteryMetric
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.CpuMetric
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.FrameRateMetric
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.MetricBase
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.ProcessMemoryMetric
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.RuntimeMemoryMetric
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.SystemMemoryMetric
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.DeltaMetric
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.SnapshotMetric
import com.netflix.nfgsdk.internal.qoe.performance.trace.BackgroundHandlerProvider
import com.netflix.nfgsdk.internal.qoe.performance.trace.PerformanceTraceBuilder
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import unnamed.StringTable4

/**
 * creating serves two roles: it is the foreground flag passed to capture, and it makes
 * startCapture begin a new trace. Deactivation clears it, and the next navigation session start
 * sets it again.
 */
class PerformanceMetricsManager(private val context: Context,
                                private val platform: NetflixPlatform,
                                private var creating: Boolean,
                                private val sets: List<set>,
                                private val diffProvider: HandlerProvider = BackgroundHandlerProvider()
) : QoeSink.Listener {
    companion object : LogTag("PerformanceMetricsManager") {
        /**
         * The nanosecond value is the minimum gap between traces in capture; the microsecond value
         * is the minimum duration compared in shouldLog.
         */
        private val ONE_SECOND_NANOS = TimeUnit.SECONDS.toNanos(1)
        private val ONE_SECOND_MICROS = TimeUnit.SECONDS.toMicros(1)
        private val FIVE_MINUTES_MS = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)
        private val ONE_MINUTE_MS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)
        private val SYSTEM_MEMORY_INTERVAL_MS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)
        private val CPU_INTERVAL_MS = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)
        private val FPS_INTERVAL_MS = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)
        private val RUNTIME_MEMORY_INTERVAL_MS = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)

        /**
         * These three memory configurations exclude no views: runtime memory every 10 s, system
         * memory every minute and process memory every 5 minutes.
         */
        private val DEFAULT_SETS = listOf(
            set(RuntimeMemory,
                emptyList(),
                RUNTIME_MEMORY_INTERVAL_MS),
            set(ProcessMemory,
                emptyList(),
                FIVE_MINUTES_MS),
            set(SystemMemory,
                emptyList(),
                SYSTEM_MEMORY_INTERVAL_MS))

        /**
         * The battery, CPU and frame-rate configurations are not in the defaults; they are offered
         * only through the accessors below.
         */
        private val BATTERY_SET = set(Battery,
            emptyList(),
            ONE_MINUTE_MS)

        private val CPU_SET = set(CPU,
            emptyList(),
            CPU_INTERVAL_MS)

        private val FPS_SET = set(FPS,
            emptyList(),
            FPS_INTERVAL_MS)

        fun defaultSets(): List<set> {
            return DEFAULT_SETS
        }

        fun batterySet(): set {
            return BATTERY_SET
        }

        fun cpuSet(): set {
            return CPU_SET
        }

        fun fpsSet(): set {
            return FPS_SET
        }
    }

    /**
     * A LinkedHashMap keeps start, capture and refresh in the order of sets. A later set with the
     * same capture type replaces the earlier metric.
     */
    private val metricsByType: MutableMap<CaptureType, MetricBase> = LinkedHashMap()

    // Keep track of the latest time we created capture in nanoseconds
    private var lastTimeNanos: Long = TimeProvider.nanoTime()

    /**
     * This holds the id of the PerformanceTrace context this manager last added to the Logger;
     * createTrace removes it before adding the next one.
     */
    private var contextId: Long? = null
    private val sessionListener: SessionListener
    private val appStateListener: AppStateMonitor.Listener
    private var currentLevel: NavigationLevel? = null
    /**
     * Types in this set are handled as if every view excluded them, so startCapture and
     * updateSnapshots never start them.
     */
    private val createdMetrics = hashSetOf<CaptureType>()
    /**
     * This maps each app view to the capture types that must not run while that view is current;
     * init fills it from each set's exclusions.
     */
    private val snapshotByView: MutableMap<AppView, MutableList<CaptureType>> = mutableMapOf()
    private var enabled = false
    /**
     * One builder is reused for every trace; createTrace resets it and opens the
     * "performanceCapture" sample.
     */
    private val reporter = PerformanceTraceBuilder()

    override fun onStart() {
        // enabled must be set before the call, because startCapture returns early otherwise.
        enabled = true
        startCapture()
    }

    override fun onStop() {
        enabled = false
        stopCapture()
    }

    fun startCapture() {
        // A no-op until onStart() has enabled capturing.
        if (!enabled) {
            return
        }
        // Beginning a trace here also resets lastTimeNanos, so the next capture measures its
        // interval from this point.
        if (creating) {
            createTrace()
        }
        metricsByType.forEach {
            // Types listed in createdMetrics, or excluded for the current view, are left for
            // updateSnapshots to start and stop.
            val isSnapshot = createdMetrics.contains(it.value.metric()) ||
                (snapshotByView[currentLevel?.view]?.contains(it.value.metric()) ?: false)
            if (!isSnapshot) {
                it.value.start()
            }
        }
    }

    /**
     * Unlike startCapture this is not gated by enabled, and it stops every metric regardless of
     * view exclusions.
     */
    fun stopCapture() {
        metricsByType.forEach {
            it.value.stop()
        }
    }

    /**
     * This runs on the handler thread. If 0.4 s have passed since the last trace, it only resets
     * the metrics and begins a new trace. If 12 s have passed, it gathers the data of the ready
     * metrics, and a trace is logged if its duration passes shouldLog.
     */
    private fun capture(level: NavigationLevel?, isForeground: Boolean) {
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.CompositeMetrics("PerformanceCapture")
        }
        var hasData = false
        val diff = TimeProvider.nanoTime() - lastTimeNanos
        if (diff < ONE_SECOND_NANOS) {
            // Interval shorter than a second: no trace is sent, only the stats are reset.
            refreshMetrics()
        } else {
            val extra = JSONObject()
            metricsByType.forEach {
                val metric = it.value
                // In the background every metric is updated before reading; in the foreground only
                // SnapshotMetric types are updated, and the others are read as they stand.
                if (!isForeground || metric is SnapshotMetric) {
                    metric.update()
                }
                // A metric that is not ready contributes nothing; if no metric is ready, hasData
                // stays false and nothing is logged.
                if (metric.isReady()) {
                    val summaryStats = metric.getStatistics()
                    summaryStats.forEach { entry ->
                        entry.value?.let { SummaryStatistics ->
                            reporter.setSummary("performanceCapture", entry.key, SummaryStatistics)
                        }
                    }
                    if (metric is HistogramProvider) {
                        val histogram = metric.getHistograms()
                        histogram.forEach { (metricEntityName, buckets) ->
                            buckets?.let {
                                reporter.setBuckets("performanceCapture", metricEntityName, buckets)
                            }
                        }
                    }
                    // All metrics write into one shared JSONObject, so when two metrics use the
                    // same key, the later one in map order wins.
                    metric.getMetrics()?.let { bundle ->
                        bundle.keys().forEach {
                            extra.put(it, bundle[it])
                        }
                    }
                    hasData = true
                }
            }
            if (hasData) {
                // The sample is closed with the foreground or background state and the view of the
                // level handed in.
                PerformanceTraceBuilder.endSample(reporter, "performanceCapture",
                    if (isForeground) NetlixAppState.foreground else NetlixAppState.background,
                    level?.view ?: null,
                    extra)
            }
        }

        if (hasData) {
            // The factory lets the shared builder produce the SystemPerformanceTraceReported event
            // type.
            val traceEvent = reporter.build(object : PerformanceTraceBuilder.TraceFactory {
                override fun create(data: JSONObject, jsonStartTime: Long?, traceDuration: Long): SystemPerformanceTraceReported {
                    return SystemPerformanceTraceReported(data, jsonStartTime, traceDuration)
                }
            })
            if (shouldLog(traceEvent)) {
                Logger.logEvent(traceEvent)
            }
        }
        // This runs after every capture, whether or not anything was logged, so each trace covers
        // only the time since this point.
        refreshMetrics()
        createTrace()
    }

    /**
     * shouldLog compares the "dur" of the first entry with 1,000,000 microseconds. A dur of
     * 1,500,000 is logged; exactly 1,000,000 is not. A missing key, an empty array or a non-object
     * entry lands in the catch, and the trace is dropped.
     */
    private fun shouldLog(p0: PerformanceTraceReported) = try {
        // The trace builder's events key (14827).
        p0.data.getJSONArray(StringTable4.decodeText(14827))[0].let {
            //Filter out event submissions which are less than 1 second
            (it as JSONObject).getLong("""dur""") > ONE_SECOND_MICROS
        }
    } catch (e: Exception) {
        val logEntry = LogEntry()
        logEntry.withMessage("""Error checking if we should endSystemPerformanceTrace""")
        logEntry.withThrowable(e)
        // The class log tag is used when the entry carries none. A throwable takes precedence over
        // a plain message.
        val tag = logEntry.tag() ?: logTag
        val throwable = logEntry.throwable()
        if (throwable != null) {
            Log.e(tag, throwable, logEntry.message())
        } else {
            val message = logEntry.message()
            if (message != null) {
                Log.e(tag, message)
            }
        }
        false
    }

    private fun refreshMetrics() {
        metricsByType.forEach {
            it.value.refresh()

            // For this type, update runs again right after the reset while isActive() reports
            // true.
            if (it.value is DeltaMetric) {
                val active = it.value.isActive()
                if (active) {
                    it.value.update()
                }
            }
        }
    }

    /**
     * The previous context is removed before the new one is added, so the Logger holds at most one
     * PerformanceTrace context from this manager.
     */
    private fun createTrace() {
        lastTimeNanos = TimeProvider.nanoTime()
        reporter.reset()
        reporter.begin("performanceCapture")
        contextId?.let {
            Logger.removeContext(it)
        }
        contextId = Logger.addContext(PerformanceTrace())
    }

    /**
     * The level and flag are fixed when the task is posted, so later changes to currentLevel do
     * not affect that capture.
     */
    private fun scheduleCapture(level: NavigationLevel?, isForeground: Boolean) {
        diffProvider.getHandler().post {
            capture(level, isForeground)
        }
    }

    /**
     * On a view change, updateSnapshots stops active metrics that the new view excludes and starts
     * inactive ones it allows. For example, if FPS excludes view X, moving to X stops FPS, and
     * moving from X to another view starts it again.
     */
    private fun updateSnapshots(from: AppView?, to: AppView?) {
        // Nothing is started or stopped here while capturing is disabled.
        if (!enabled) {
            return
        }
        // It returns early when neither view has exclusions and createdMetrics is empty, or
        // whenever there is no destination view.
        if (!snapshotByView.containsKey(from) && !snapshotByView.containsKey(to) && createdMetrics.isEmpty() || to == null) {
            return
        }

        metricsByType.forEach {
            if (it.value.isActive()) {
                val isSnapshotOfTo = snapshotByView[to]?.contains(it.value.metric()) ?: false
                if (isSnapshotOfTo || createdMetrics.contains(it.value.metric())) {
                    it.value.stop()
                }
            }
            // isActive is read again here, so a metric stopped just above is checked once more; it
            // stays stopped because the same exclusion applies.
            if (!it.value.isActive()) {
                val isSnapshotOfTo = snapshotByView[to]?.contains(it.value.metric()) ?: false
                if (!isSnapshotOfTo && !createdMetrics.contains(it.value.metric())) {
                    it.value.start()
                }
            }
        }
    }


    init {
        sets.forEach {
            it.exclusions.forEach { appView ->
                val metric = it.captureType
                if (snapshotByView[appView] == null) {
                    snapshotByView[appView] = mutableListOf()
                }
                snapshotByView[appView]?.add(metric)
            }
            // Each capture type maps to exactly one metric class, built with that set's interval
            // and listener.
            when (it.captureType) {
                FPS -> {
                    metricsByType[FPS] = FrameRateMetric(diffProvider, it.intervalMs, it.listener)
                }
                CPU -> {
                    metricsByType[CPU] = CpuMetric(diffProvider, it.intervalMs, it.listener)
                }
                Battery -> {
                    metricsByType[Battery] = BatteryMetric(context, diffProvider, it.intervalMs, it.listener)
                }
                SystemMemory -> {
                    metricsByType[SystemMemory] = SystemMemoryMetric(context, diffProvider, it.intervalMs, it.listener)
                }
                RuntimeMemory -> {
                    metricsByType[RuntimeMemory] = RuntimeMemoryMetric(diffProvider, it.intervalMs, it.listener)
                }
                ProcessMemory -> {
                    metricsByType[ProcessMemory] = ProcessMemoryMetric(diffProvider, it.intervalMs, it.listener)
                }
            }
        }
        sessionListener = object : SessionListener {
            override fun onStartSession(session: Session) {
                if (session is NavigationLevel) {
                    // The first session fills currentLevel, so the capture scheduled just below
                    // has a level to report.
                    if (currentLevel == null) {
                        currentLevel = session
                    }
                    // The capture is posted before currentLevel is replaced, so that trace is tied
                    // to the level being left.
                    scheduleCapture(currentLevel, creating)
                    // After a deactivation, the first session restarts the metrics and sets
                    // creating. With creating false, startCapture begins no trace, but the capture
                    // posted above begins one after it runs.
                    if (!creating) {
                        startCapture()
                        creating = true
                    }
                    updateSnapshots(currentLevel?.view, session.view)
                    currentLevel = session
                }
            }

            override fun onEndSession(session: Session, endEvent: SessionEnded) {
                if (session is NavigationLevel) {
                    // The ending session's own level is captured, then the collector's current
                    // level becomes the new current one.
                    scheduleCapture(session, creating)
                    currentLevel = NavigationLevelCollector.getCurrentNavigationLevel()
                    updateSnapshots(session.view, currentLevel?.view)
                }
            }
        }
        appStateListener =
            object : AppStateMonitor.Listener {
                override fun onActivated(monitor: AppStateMonitor) {
                    startCapture()
                }

                override fun onDeactivated(monitor: AppStateMonitor) {
                    // Clearing creating makes later captures report background state and keeps
                    // onActivated from beginning a trace until a session starts.
                    creating = false
                    stopCapture()
                }
            }
        platform.getServices().getActivityTracker()
            .addListener(appStateListener)

        NavigationLevelCollector.initListener()
        Logger.addSessionListeners(sessionListener)

        // If no session start has arrived during setup, the level is taken from the collector.
        if (currentLevel == null) currentLevel = NavigationLevelCollector.getCurrentNavigationLevel()
    }
}
