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
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.qoe.api.c.CompositeMetrics
import com.netflix.nfgsdk.internal.qoe.api.c.CompositeMetrics.Battery
import com.netflix.nfgsdk.internal.qoe.api.c.CompositeMetrics.CPU
import com.netflix.nfgsdk.internal.qoe.api.c.CompositeMetrics.FPS
import com.netflix.nfgsdk.internal.qoe.api.c.CompositeMetrics.ProcessMemory
import com.netflix.nfgsdk.internal.qoe.api.c.CompositeMetrics.RuntimeMemory
import com.netflix.nfgsdk.internal.qoe.api.c.CompositeMetrics.SystemMemory
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class getMetric(private val context: Context,
                private val platform: NetflixPlatform,
                private var creating: Boolean,
                private val sets: List<set>,
                private val diffProvider: com.netflix.nfgsdk.internal.qoe.e.b.diff = com.netflix.nfgsdk.internal.qoe.e.b.CompositeMetrics()
) : com.netflix.nfgsdk.internal.qoe.api.c.putMetric, com.netflix.nfgsdk.internal.qoe.api.getMetric.set {
    companion object : com.netflix.mediaclient.CompositeMetrics("PerformanceMetricsManager") {
        /**
         * 1_000_000_000 ns and 1_000_000 µs.
         */
        private val ONE_SECOND_NANOS = TimeUnit.SECONDS.toNanos(1)
        private val ONE_SECOND_MICROS = TimeUnit.SECONDS.toMicros(1)
        /**
         * In milliseconds: 300_000 for process memory, 60_000 for battery and system memory, and
         * 10_000 for CPU, FPS and runtime memory.
         */
        private val FIVE_MINUTES_MS = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)
        private val ONE_MINUTE_MS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)
        private val SYSTEM_MEMORY_INTERVAL_MS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)
        private val CPU_INTERVAL_MS = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)
        private val FPS_INTERVAL_MS = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)
        private val RUNTIME_MEMORY_INTERVAL_MS = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)

        /**
         * Battery, CPU and FPS are not in the defaults. Callers add them through batterySet,
         * cpuSet and fpsSet.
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
     * Insertion order follows `sets`, so every pass over the metrics, and the merge into the trace
     * extras, runs in that order.
     */
    private val metricsByType: MutableMap<CompositeMetrics, com.netflix.nfgsdk.internal.qoe.e.b.c.a.getMetric> = LinkedHashMap()

    // Keep track of the latest time we created capture in nanoseconds
    private var lastTimeNanos: Long = com.netflix.games.internal.diff.set.getMetric()

    private var contextId: Long? = null
    private val sessionListener: SessionListener
    private val appStateListener: com.netflix.mediaclient.android.app.set.CompositeMetrics
    private var currentLevel: NavigationLevel? = null
    private val createdMetrics = hashSetOf<CompositeMetrics>()
    private val snapshotByView: MutableMap<AppView, MutableList<CompositeMetrics>> = mutableMapOf()
    private var enabled = false
    private val reporter = isValid()

    override fun getMetric() {
        enabled = true
        startCapture()
    }

    override fun diff() {
        enabled = false
        stopCapture()
    }

    fun startCapture() {
        // A no-op until getMetric() has enabled capturing.
        if (!enabled) {
            return
        }
        if (creating) {
            createTrace()
        }
        metricsByType.forEach {
            // Types listed in createdMetrics are left for updateSnapshots to start and stop.
            val isSnapshot = createdMetrics.contains(it.value.set())
            if (!isSnapshot) {
                it.value.diff()
            }
        }
    }

    fun stopCapture() {
        // Runs even while disabled, so diff() stops everything whatever the state.
        metricsByType.forEach {
            it.value.CompositeMetrics()
        }
    }

    private fun capture(level: NavigationLevel?, isForeground: Boolean) {
        // Skipped under a Robolectric build fingerprint.
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.diff.CompositeMetrics("PerformanceCapture")
        }
        var hasData = false
        val diff = com.netflix.games.internal.diff.set.getMetric() - lastTimeNanos
        // The gap is measured from the last createTrace, so the first capture after a new trace
        // within one second sends nothing. The trace still restarts below.
        if (diff < ONE_SECOND_NANOS) {
            // Interval shorter than a second: no trace is sent, only the stats are reset.
            refreshMetrics()
        } else {
            val extra = JSONObject()
            metricsByType.forEach {
                val metric = it.value
                // In the foreground only metrics of this one class are called here. In the
                // background every metric is called.
                if (!isForeground || metric is com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.CompositeMetrics) {
                    metric.getMetric()
                }
                if (metric.equals()) {
                    val summaryStats = metric.setIsValid()
                    summaryStats.forEach { entry ->
                        entry.value?.let { SummaryStatistics ->
                            reporter.getMetric("performanceCapture", entry.key, SummaryStatistics)
                        }
                    }
                    if (metric is com.netflix.nfgsdk.internal.qoe.e.b.c.putMetric) {
                        val histogram = metric.set()
                        histogram.forEach { (metricEntityName, buckets) ->
                            buckets?.let {
                                reporter.diff("performanceCapture", metricEntityName, buckets)
                            }
                        }
                    }
                    metric.getMetrics()?.let { bundle ->
                        bundle.keys().forEach {
                            // JSONObject.put replaces an existing key, so when two metrics share a
                            // key the later one in metricsByType wins.
                            extra.put(it, bundle[it])
                        }
                    }
                    hasData = true
                }
            }
            if (hasData) {
                reporter.putMetric("performanceCapture",
                    if (isForeground) NetlixAppState.foreground else NetlixAppState.background,
                    level?.view ?: null,
                    extra)
            }
        }

        // Always false on the short-interval path, so no trace event is built there.
        if (hasData) {
            val traceEvent = reporter.CompositeMetrics(object : isValid.diff {
                override fun CompositeMetrics(data: JSONObject, jsonStartTime: Long?, traceDuration: Long): SystemPerformanceTraceReported {
                    return SystemPerformanceTraceReported(data, jsonStartTime, traceDuration)
                }
            })
            if (shouldLog(traceEvent)) {
                Logger.logEvent(traceEvent)
            }
        }
        // Every capture ends by resetting stats and starting a new trace, which also resets
        // lastTimeNanos.
        refreshMetrics()
        createTrace()
    }

    /**
     * Logs only when the first traceEvents entry lasts strictly more than one second. dur is
     * compared in microseconds, so 1_000_000 exactly is dropped. A missing or empty array, or a
     * non-object entry, logs the error and returns false.
     */
    private fun shouldLog(p0: PerformanceTraceReported) = try {
        p0.data.getJSONArray("""traceEvents""")[0].let {
            //Filter out event submissions which are less than 1 second
            (it as JSONObject).getLong("""dur""") > ONE_SECOND_MICROS
        }
    } catch (e: Exception) {
        val logEntry = com.netflix.mediaclient.set()
        logEntry.putMetric("""Error checking if we should endSystemPerformanceTrace""")
        logEntry.getMetric(e)
        val tag = logEntry.diff() ?: logTag
        val throwable = logEntry.getMetric()
        if (throwable != null) {
            Log.diff(tag, throwable, logEntry.CompositeMetrics())
        } else {
            val message = logEntry.CompositeMetrics()
            if (message != null) {
                Log.diff(tag, message)
            }
        }
        false
    }

    private fun refreshMetrics() {
        metricsByType.forEach {
            it.value.isValid()

            // For this type, getMetric runs again right after the reset while putMetric() reports
            // true.
            if (it.value is com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.putMetric) {
                val active = it.value.putMetric()
                if (active) {
                    it.value.getMetric()
                }
            }
        }
    }

    private fun createTrace() {
        lastTimeNanos = com.netflix.games.internal.diff.set.getMetric()
        reporter.set()
        reporter.diff("performanceCapture")
        // The previous PerformanceTrace context is removed first, so at most one added here stays
        // active.
        contextId?.let {
            Logger.removeContext(it)
        }
        contextId = Logger.addContext(PerformanceTrace())
    }

    private fun scheduleCapture(level: NavigationLevel?, isForeground: Boolean) {
        diffProvider.set().post {
            capture(level, isForeground)
        }
    }

    private fun updateSnapshots(from: AppView?, to: AppView?) {
        // Because && binds tighter than ||, a null target view always returns. Otherwise it
        // returns only when neither view has snapshot types and createdMetrics is empty.
        if (!snapshotByView.containsKey(from) && !snapshotByView.containsKey(to) && createdMetrics.isEmpty() || to == null) {
            return
        }

        metricsByType.forEach {
            if (it.value.putMetric()) {
                val isSnapshotOfTo = snapshotByView[to]?.contains(it.value.set()) ?: false
                if (isSnapshotOfTo || createdMetrics.contains(it.value.set())) {
                    it.value.CompositeMetrics()
                }
            }
            if (!it.value.putMetric()) {
                val isSnapshotOfTo = snapshotByView[to]?.contains(it.value.set()) ?: false
                if (!isSnapshotOfTo && !createdMetrics.contains(it.value.set())) {
                    it.value.diff()
                }
            }
        }
    }


    init {
        // Each view named by a set gets that set's type added to its list. A type that appears in
        // two sets replaces the earlier metric in metricsByType. Types outside these six cases add
        // no metric.
        sets.forEach {
            it.diff().forEach { appView ->
                val metric = it.CompositeMetrics()
                if (snapshotByView[appView] == null) {
                    snapshotByView[appView] = mutableListOf()
                }
                snapshotByView[appView]?.add(metric)
            }
            when (it.CompositeMetrics()) {
                FPS -> {
                    metricsByType[FPS] = com.netflix.nfgsdk.internal.qoe.e.b.c.a.set(context,
                        diffProvider,
                        it.getMetric(),
                        it.putMetric())
                }
                CPU -> {
                    metricsByType[CPU] = com.netflix.nfgsdk.internal.qoe.e.b.c.a.diff(diffProvider,
                        it.getMetric(),
                        it.putMetric())
                }
                Battery -> {
                    metricsByType[Battery] = com.netflix.nfgsdk.internal.qoe.e.b.c.a.CompositeMetrics(context,
                        diffProvider,
                        it.getMetric(),
                        it.putMetric())
                }
                SystemMemory -> {
                    metricsByType[SystemMemory] = com.netflix.nfgsdk.internal.qoe.e.b.c.a.equals(context,
                        diffProvider,
                        it.getMetric(),
                        it.putMetric())
                }
                RuntimeMemory -> {
                    metricsByType[RuntimeMemory] = com.netflix.nfgsdk.internal.qoe.e.b.c.a.toString(diffProvider,
                        it.getMetric(),
                        it.putMetric())
                }
                ProcessMemory -> {
                    metricsByType[ProcessMemory] = com.netflix.nfgsdk.internal.qoe.e.b.c.a.putMetric(context,
                        diffProvider,
                        it.getMetric(),
                        it.putMetric())
                }
            }
        }
        sessionListener = object : SessionListener {
            override fun onStartSession(session: Session) {
                if (session is NavigationLevel) {
                    if (currentLevel == null) {
                        currentLevel = session
                    }
                    // The capture is posted, not run now, and keeps the level from before the
                    // switch. That way the data is charged to the view being left.
                    scheduleCapture(currentLevel, creating)
                    // creating is set only after startCapture, so this first start skips
                    // createTrace.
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
                    // The ending session is captured under its own level before currentLevel moves
                    // to the collector's current level.
                    scheduleCapture(session, creating)
                    currentLevel = NavigationLevelCollector.getCurrentNavigationLevel()
                    updateSnapshots(session.view, currentLevel?.view)
                }
            }
        }
        appStateListener =
            object : com.netflix.mediaclient.android.app.set.CompositeMetrics {
                override fun putMetric(netflixAppState: com.netflix.mediaclient.android.app.set?) {
                    startCapture()
                }

                override fun set(netflixAppState: com.netflix.mediaclient.android.app.set?) {
                    // Clearing creating makes the next start session call startCapture again.
                    creating = false
                    stopCapture()
                }
            }
        platform.set().CompositeMetrics()
            .putMetric(appStateListener)

        NavigationLevelCollector.initListener()
        Logger.addSessionListeners(sessionListener)

        // Filled here only if no session callback has already set a level.
        if (currentLevel == null) currentLevel = NavigationLevelCollector.getCurrentNavigationLevel()
    }
}
