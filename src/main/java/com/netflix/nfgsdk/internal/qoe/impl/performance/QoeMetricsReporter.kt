/*
 * Collects device performance metrics through a set of interval trackers and reports them as
 * performance trace events tied to the app's navigation sessions. The constructor builds one
 * tracker per MetricGroup and a view-to-metric map, then hooks into the app lifecycle manager and
 * the Logger's session listeners. Each NavigationLevel start or end posts a report onto the sink's
 * handler. The report gathers statistics, histograms and raw metrics from the trackers into the
 * TraceBuilder and logs the event only when its first trace event lasts over one second. It then
 * refreshes the trackers and opens a fresh PerformanceTrace context. Activity pause and resume set
 * isActive, and app background and navigation starts set isReportingEnabled; together they gate
 * flush and trace creation.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance

import android.content.Context
import android.os.Build
import android.text.TextUtils

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.NetlixAppState
import com.netflix.cl.model.context.PerformanceTrace
import com.netflix.cl.model.event.discrete.PerformanceTraceReported
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.util.NavigationLevelCollector
import com.netflix.cl.util.SessionListener
import com.netflix.games.internal.Clocks
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogEntry
import com.netflix.mediaclient.LogTagged
import com.netflix.mediaclient.android.app.ApplicationLifecycleManager
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.qoe.api.lifecycle.ActivityLifecycleListener
import com.netflix.nfgsdk.internal.qoe.api.metrics.LoggerData
import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType
import com.netflix.nfgsdk.internal.qoe.impl.performance.trackers.HistogramIntervalTracker
import com.netflix.nfgsdk.internal.qoe.impl.performance.trackers.interval.CpuFrequencyTracker
import com.netflix.nfgsdk.internal.qoe.impl.performance.trackers.interval.CpuUsageTracker
import com.netflix.nfgsdk.internal.qoe.impl.performance.trackers.interval.MediaPlaybackTracker
import com.netflix.nfgsdk.internal.qoe.impl.performance.trackers.interval.MemoryUsageTracker
import com.netflix.nfgsdk.internal.qoe.impl.performance.trackers.interval.MetricHandler
import com.netflix.nfgsdk.internal.qoe.impl.performance.trackers.interval.NetworkUsageTracker
import com.netflix.nfgsdk.internal.qoe.impl.performance.trackers.interval.QoeEventsTracker
import com.netflix.nfgsdk.internal.qoe.impl.performance.trackers.interval.base.SourceDependantIntervalTracker
import com.netflix.nfgsdk.internal.qoe.impl.performance.trackers.interval.base.StateRefreshingTracker
import com.netflix.nfgsdk.internal.qoe.impl.performance.trackers.interval.base.TrackerDiagnostics

import org.json.JSONObject

import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea

import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * isReportingEnabled starts from the caller and is then switched by the lifecycle listener and by
 * session starts; sink supplies the handler that reports run on and is handed to every tracker.
 */
public class QoeMetricsReporter(
    private val context: Context,
    private val platform: NetflixPlatform,
    private var isReportingEnabled: Boolean,
    private val metricGroups: List<MetricGroup>,
    private val sink: MetricsSink = DefaultMetricsSink(),
) : LoggerData, ActivityLifecycleListener {
    /**
     * Set by onResume and cleared by onPause; flush does nothing while this is false.
     */
    private var isActive: Boolean = false
    /**
     * Id of the PerformanceTrace context this reporter last added to the Logger, kept so
     * createTrace can remove it before adding the next one.
     */
    private var traceId: Long? = null
    private val createdMetrics: HashSet<MetricType> = HashSet()
    private val viewMetrics: MutableMap<AppView, MutableList<MetricType>> = mutableMapOf()
    /**
     * A LinkedHashMap keeps trackers in the order their metric first appears in metricGroups,
     * which is the order that refresh, flush and report visit them.
     */
    private val metricsByKind: MutableMap<MetricType, MetricHandler> = LinkedHashMap()
    /**
     * Start of the current trace window; report collects data only once at least one second has
     * passed since this value, and createTrace resets it.
     */
    private var lastTimeNanos: Long = Clocks.monotonic.nanoTime()
    private val traceBuilder: TraceBuilder = TraceBuilder()
    /**
     * The navigation level that reports are attributed to; on a session start it still holds the
     * level being left when the report is posted.
     */
    private var currentLevel: NavigationLevel? = null

    private val sessionListener: SessionListener = object : SessionListener {
        override fun onStartSession(session: Session) {
            if (session is NavigationLevel) {
                // On the first navigation start no earlier level is known, so the new level itself
                // is reported and used as the previous view below.
                if (currentLevel == null) {
                    currentLevel = session
                }

                // Reports the level being left, using the flag value from before this start is
                // handled.
                scheduleReport(currentLevel, isReportingEnabled)

                // After onBackground, flush runs while the flag is still false, so it does not
                // start a trace; the flag is then set back to true.
                if (!isReportingEnabled) {
                    flush()
                    isReportingEnabled = true
                }

                updateSnapshot(currentLevel?.view, session.view)
                currentLevel = session
            }
        }

        override fun onEndSession(session: Session, sessionEnded: SessionEnded) {
            if (session is NavigationLevel) {
                scheduleReport(session, isReportingEnabled)
                // The collector decides which level is current after this one ends; if it returns
                // null, updateSnapshot does nothing because nextView is null.
                currentLevel = NavigationLevelCollector.getCurrentNavigationLevel()
                updateSnapshot(session.view, currentLevel?.view)
            }
        }
    }

    private val lifecycleListener: ApplicationLifecycleManager.ApplicationLifecycleListener =
        object : ApplicationLifecycleManager.ApplicationLifecycleListener {
            override fun onBackground(manager: ApplicationLifecycleManager?) {
                // Reporting stays disabled until the next navigation start turns it back on.
                isReportingEnabled = false
                resetAll()
            }

            override fun onForeground(manager: ApplicationLifecycleManager?) {
                // Foregrounding does not re-enable reporting; flush still checks both isActive and
                // isReportingEnabled.
                flush()
            }
        }

    init {
        // Example: a CPU_USAGE group with views [A, B] gives A → [CPU_USAGE] and B → [CPU_USAGE];
        // a later MEMORY_USAGE group with views [A] appends, giving A → [CPU_USAGE, MEMORY_USAGE].
        // Groups with empty view lists add no entries.
        metricGroups.forEach { group ->
            group.views.forEach { view ->
                val metric = group.metric
                viewMetrics[view]?.add(metric) ?: run { viewMetrics[view] = mutableListOf(metric) }
            }
        }

        metricGroups.forEach { group ->
            val metric = group.metric
            // The when covers every MetricType; a second group for the same metric replaces the
            // earlier tracker but keeps its original position in the map.
            metricsByKind[metric] = when (metric) {
                MetricType.QOE_EVENTS -> QoeEventsTracker(context, sink, group.delayMillis, group.config)
                MetricType.MEDIA_PLAYBACK -> MediaPlaybackTracker(sink, group.delayMillis, group.config)
                MetricType.CPU_FREQUENCY -> CpuFrequencyTracker(context, sink, group.delayMillis, group.config)
                MetricType.NETWORK_USAGE -> NetworkUsageTracker(context, sink, group.delayMillis, group.config)
                MetricType.CPU_USAGE -> CpuUsageTracker(sink, group.delayMillis, group.config)
                MetricType.MEMORY_USAGE -> MemoryUsageTracker(context, sink, group.delayMillis, group.config)
            }
        }
        // The listeners read and drive the trackers, so they are registered only after every
        // tracker has been built.
        platform.components.applicationLifecycleManager.registerApplicationLifecycleListener(lifecycleListener)

        NavigationLevelCollector.initListener()
        Logger.addSessionListeners(sessionListener)
        // Falls back to the collector's current level if no session start has set one by this
        // point.
        if (currentLevel == null) {
            currentLevel = NavigationLevelCollector.getCurrentNavigationLevel()
        }
    }

    override fun onPause() {
        isActive = false
        resetAll()
    }

    override fun onResume() {
        isActive = true
        flush()
    }

    /**
     * With reporting enabled this starts a new trace first; in either case, trackers whose metric
     * is not in createdMetrics get onPause.
     */
    fun flush() {
        if (isActive) {
            if (isReportingEnabled) {
                createTrace()
            }

            metricsByKind.forEach { (_, tracker) ->
                if (!createdMetrics.contains(tracker.metric)) {
                    tracker.onPause()
                }
            }
        }
    }

    /**
     * Calls onResume on every tracker; used on activity pause and on app background.
     */
    fun resetAll() {
        metricsByKind.forEach { (_, tracker) -> tracker.onResume() }
    }

    /**
     * Every tracker checks its view configuration, and state-refreshing trackers update only when
     * they ask for it.
     */
    private fun refresh() {
        metricsByKind.forEach { (_, tracker) ->
            tracker.verifyViewConfiguration()
            if (tracker is StateRefreshingTracker && tracker.shouldRefreshState()) {
                tracker.update()
            }
        }
    }

    private fun createTrace() {
        // Resetting the window start here makes the next report wait a full second before
        // collecting data again.
        lastTimeNanos = Clocks.monotonic.nanoTime()
        traceBuilder.reset()
        traceBuilder.appendEventName(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(14830))
        // Removing the previous context first means this reporter has at most one PerformanceTrace
        // context added to the Logger at a time.
        traceId?.let {
            Logger.removeContext(it)
        }
        traceId = Logger.addContext(PerformanceTrace())
    }

    private fun scheduleReport(
        navigationLevel: NavigationLevel?,
        isReportingEnabled: Boolean,
    ) {
        // Runs the report on the sink handler's thread; the level and the flag are passed as
        // values, so later changes to currentLevel or isReportingEnabled do not affect a report
        // already queued.
        sink.getHandler().post { traceBuilder.report(this, navigationLevel, isReportingEnabled) }
    }

    // Updates the trackers when the navigation moves from one view to the next.
    private fun updateSnapshot(previousView: AppView?, nextView: AppView?) {
        // Nothing happens when nextView is null. Otherwise it runs when either view has configured
        // metrics or createdMetrics is non-empty; with only the default groups, whose view lists
        // are empty, viewMetrics has no keys, so the check rests on createdMetrics alone.
        if ((viewMetrics.containsKey(previousView) || viewMetrics.containsKey(nextView) || createdMetrics.isNotEmpty()) &&
            nextView != null
        ) {
            metricsByKind.forEach { (_, tracker) ->
                if (tracker.shouldRefreshState()) {
                    if (viewMetrics[nextView]?.contains(tracker.metric) == true || createdMetrics.contains(tracker.metric)) {
                        tracker.onResume()
                    }
                }
                if (!tracker.shouldRefreshState()) {
                    if (viewMetrics[nextView]?.contains(tracker.metric) != true && !createdMetrics.contains(tracker.metric)) {
                        tracker.onPause()
                    }
                }
            }
        }
    }

    companion object : LogTagged(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`__ۊ۟ۑ۷ۢۘ`(14813)) {
        /**
         * One second is 1_000_000_000 ns, the report window, and 1_000_000 µs, the slow-trace
         * threshold.
         */
        private val oneSecondNanos: Long = TimeUnit.SECONDS.toNanos(1)
        private val oneSecondMicros: Long = TimeUnit.SECONDS.toMicros(1)
        private val FIVE_MINUTES_MILLIS: Long = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)
        private val ONE_MINUTE_MILLIS: Long = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)
        private val ONE_MINUTE_DELAY_MILLIS: Long = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)
        private val TEN_SECONDS_MILLIS: Long = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)
        private val TEN_SECONDS_DELAY_MILLIS: Long = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)
        private val TEN_SECONDS_INTERVAL_MILLIS: Long = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)

        /**
         * CPU usage gets a 10_000 ms delay, memory usage 300_000 ms and network usage 60_000 ms;
         * their empty view lists add nothing to viewMetrics.
         */
        val defaultMetricGroups: List<MetricGroup> = listOf(
            MetricGroup(
                metric = MetricType.CPU_USAGE,
                views = emptyList(),
                delayMillis = TEN_SECONDS_INTERVAL_MILLIS,
            ),
            MetricGroup(
                metric = MetricType.MEMORY_USAGE,
                views = emptyList(),
                delayMillis = FIVE_MINUTES_MILLIS,
            ),
            MetricGroup(
                metric = MetricType.NETWORK_USAGE,
                views = emptyList(),
                delayMillis = ONE_MINUTE_DELAY_MILLIS,
            ),
        )

        /**
         * These groups are not part of defaultMetricGroups, so a caller has to add them to
         * metricGroups for their trackers to be built.
         */
        val cpuFrequencyGroup: MetricGroup = MetricGroup(
            metric = MetricType.CPU_FREQUENCY,
            views = emptyList(),
            delayMillis = ONE_MINUTE_MILLIS,
        )

        val mediaPlaybackGroup: MetricGroup = MetricGroup(
            metric = MetricType.MEDIA_PLAYBACK,
            views = emptyList(),
            delayMillis = TEN_SECONDS_MILLIS,
        )

        val qoeEventsGroup: MetricGroup = MetricGroup(
            metric = MetricType.QOE_EVENTS,
            views = emptyList(),
            delayMillis = TEN_SECONDS_DELAY_MILLIS,
        )

        /**
         * Reads dur from the first entry of traceEvents as microseconds: 1_500_000 returns true,
         * while exactly 1_000_000 returns false because the comparison is strict. A missing array,
         * an empty array or a non-object entry throws, which is logged and yields false.
         */
        private fun isSlowTrace(event: PerformanceTraceReported): Boolean {
            try {
                val traceEvent = event.data.getJSONArray("traceEvents")
                    .get(0) as JSONObject
                val dur = traceEvent.getLong("dur")
                return dur > oneSecondMicros
            } catch (e: Exception) {
                val entry = LogEntry()
                entry.message = _u6dbu6cbu6f3u6edu6d6.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(14833)
                entry.throwable = e
                // A new LogEntry carries no tag set here, so the companion's logTag serves as the
                // fallback.
                val tag = entry.tag ?: logTag
                // throwable was just set to the caught exception, so the error is logged together
                // with it.
                if (entry.throwable != null) {
                    Log.error(tag, entry.throwable!!, entry.message)
                } else if (entry.message != null) {
                    Log.error(tag, entry.message!!)
                }
            }
            return false
        }

        private fun TraceBuilder.report(
            tracker: QoeMetricsReporter,
            currentLevel: NavigationLevel?,
            isReportingEnabled: Boolean,
        ) {
            // A fingerprint mismatch is only passed to TrackerDiagnostics; the report continues
            // either way.
            if (!TextUtils.equals(
                    _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۵_ۇۚ۷۵_`(1701),
                    Build.FINGERPRINT,
                )
            ) {
                TrackerDiagnostics.onFingerprintMismatch(_u6dbu6cbu6f3u6edu6d6.`_۴ۙہ۰ۚۅۓ`(14801))
            }

            var hasData = false

            val data = JSONObject()
            // Example: with the trace created at 0 s, a report at 0.4 s takes the else branch and
            // collects nothing, and createTrace at the end restarts the window, so the next report
            // again needs one full second.
            if (Clocks.monotonic.nanoTime() - tracker.lastTimeNanos >= oneSecondNanos) {
                tracker.metricsByKind.forEach { (_, performanceTracker) ->
                    if (!isReportingEnabled || performanceTracker is SourceDependantIntervalTracker) {
                        performanceTracker.update()
                    }

                    if (performanceTracker.hasMetrics()) {
                        performanceTracker.getStatistics().forEach { (key, value) ->
                            value?.let { statistics ->
                                addValue(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۵_ۇۚ۷۵_`(14830), key, statistics)
                            }
                        }

                        if (performanceTracker is HistogramIntervalTracker) {
                            performanceTracker.getHistograms().forEach { (key, value) ->
                                value?.let { histograms ->
                                    addHistogram(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۵_ۇۚ۷۵_`(14830), key, histograms)
                                }
                            }
                        }

                        val eventMetrics = performanceTracker.getMetrics()
                        if (eventMetrics != null) {
                            // Raw metrics from all trackers share one JSONObject, so a key
                            // reported by two trackers keeps the value from the later one in map
                            // order.
                            eventMetrics.keys().forEach { key ->
                                data.put(key, eventMetrics[key])
                            }
                        }

                        // Set whenever a tracker has metrics, even if all of its statistics were
                        // null.
                        hasData = true
                    }
                }

                if (hasData) {
                    // The state follows the reporting flag, and the view is null when there is no
                    // current level.
                    addMetric(
                        _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۵_ۇۚ۷۵_`(14830),
                        if (isReportingEnabled) NetlixAppState.foreground else NetlixAppState.background,
                        currentLevel?.view,
                        data,
                    )
                }
            } else {
                // A window shorter than one second only refreshes the trackers.
                tracker.refresh()
            }

            if (hasData) {
                // The event is built from everything added to the TraceBuilder, but it reaches the
                // Logger only when isSlowTrace accepts it.
                val event = create(PerformanceTraceEventFactory())
                if (isSlowTrace(event)) {
                    Logger.logEvent(event)
                }
            }

            // This runs after every report, whichever branch was taken, so each report ends by
            // starting a new trace window and context.
            tracker.refresh()
            tracker.createTrace()
        }
    }
}
