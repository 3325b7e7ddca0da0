/*
 * Collects performance trace events for named sections and turns them into one JSON payload. A
 * caller first calls begin with a section name, which stores a start time in microseconds and,
 * when platform tracing is on, opens an async trace section. Network calls, summaries and
 * histogram buckets can then be attached by name. One of the companion's end helpers reads that
 * start time, works out the duration and appends a timing, data-access or sample event to a queue.
 * build serializes the queue and hands it to a TraceFactory, and reset clears all state so the
 * builder can be reused.
 */
package com.netflix.nfgsdk.internal.qoe.performance.trace

import android.os.Trace
import com.netflix.cl.model.AppView
import com.netflix.cl.model.Data
import com.netflix.cl.model.DataAccessEvent
import com.netflix.cl.model.DataAccessEventArgs
import com.netflix.cl.model.HistogramBucket
import com.netflix.cl.model.NetflixTraceCategory
import com.netflix.cl.model.NetflixTraceEventTypeDataAccess
import com.netflix.cl.model.NetflixTraceEventTypeSample
import com.netflix.cl.model.NetflixTraceEventTypeTiming
import com.netflix.cl.model.NetflixTraceStatus
import com.netflix.cl.model.NetlixAppState
import com.netflix.cl.model.NetworkCallEvent
import com.netflix.cl.model.SampleEvent
import com.netflix.cl.model.SampleEventArgs
import com.netflix.cl.model.SummaryStatistics
import com.netflix.cl.model.TimingEvent
import com.netflix.cl.model.TimingEventArgs
import com.netflix.cl.model.TraceEventFormatTypeX
import com.netflix.cl.model.event.discrete.PerformanceTraceReported
import com.netflix.games.internal.TimeProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as Loggable
import com.netflix.mediaclient.util.DebugUtils as DebugChecks
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.CompositeMetricStrings
import unnamed.DataAccessFallbackStrings
import unnamed.PackageStrings
import unnamed.SampleFallbackStrings
import unnamed.SampleLogStrings
import unnamed.StringTable1
import unnamed.StringTable4
import unnamed.StringTable8
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.TimingFallbackStrings
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Mutable builder used internally to manage the state of a [PerformanceTraceReported].
 */
internal class PerformanceTraceBuilder @JvmOverloads constructor(
    private val time: Long = 0L,
    private val endTime: Long? = null,
    private val checkSingleBuild: Boolean = true
) {

    /**
     * Creates an instance of [PerformanceTraceReported] with all written events.
     */
    fun build(factory: TraceFactory): PerformanceTraceReported {
        // The order of the && terms matters: built is set first, on every build, so isBuilt holds
        // afterwards. Debug checks and checkSingleBuild only decide whether a second build throws.
        check(!(built.getAndSet(true) && DebugChecks.isEnabled() && checkSingleBuild)) { "Builder already built" }

        // An empty queue is only logged; the build still goes on and produces an empty event
        // array.
        if (events.isEmpty()) {
            Log.d(Companion.logTag, StringTable8.decodeString2(14805))
        }

        val eventArray = JSONArray()
        // Events are written in queue order, which is the order in which the end helpers appended
        // them.
        events.forEach {
            eventArray.put(it.toJSONObject())
        }

        val perfJSONObject = JSONObject()
        perfJSONObject.put(StringTable4.decodeText(14827), eventArray)

        // The constructor's time and endTime go to the factory unchanged, and endTime stays null
        // unless the caller passed one.
        return factory.create(perfJSONObject, endTime, time)
    }

    /**
     * Marks the beginning of a trace.
     *
     * @param message A short description of the scope of the trace.
     */
    fun begin(message: String): PerformanceTraceBuilder = apply {
        // With debug checks on, beginning a name that is already in startTimes throws. Otherwise
        // the new start time overwrites the old one, so a later end measures from the newer begin.
        check(!DebugChecks.isEnabled() || !startTimes.containsKey(message)) {
            StringTableAdapterD.lookupLabel(14828) + message
        }
        // The clock reads in milliseconds, so start times are whole milliseconds scaled up: 1,700
        // ms is stored as 1,700,000 µs.
        startTimes[message] = TimeUnit.MILLISECONDS.toMicros(TimeProvider.currentTimeMillis())
        if (Trace.isEnabled()) {
            // The cookie is the stored start time narrowed to Int, and the end helpers narrow the
            // same value, so begin and end use the same cookie for a given section.
            startTimes[message]?.let { perfTraceCookie -> Trace.beginAsyncSection(message, perfTraceCookie.toInt()) }
        }
    }

    /**
     * Returns whether the performance trace has already been built.
     */
    fun isBuilt(): Boolean = built.get()

    /**
     * Records a network call for an event.
     *
     * @param eventName The name of the event being performed.
     * @param location Denotes the local that network calls are being tracked for.
     */
    fun addNetworkCall(
        eventName: String,
        location: String
    ): PerformanceTraceBuilder = apply {
        // Network calls can only be attached to a section that has begun. Otherwise the call is
        // logged and dropped.
        val start = startTimes[eventName]
        if (start != null) {
            // putIfAbsent creates the synchronized list only once per event name, so later calls
            // add to the same list instead of replacing it.
            networkCalls.putIfAbsent(eventName, Collections.synchronizedList(mutableListOf<NetworkCallEvent>()))
            networkCalls[eventName]?.let { list ->
                val microseconds = TimeUnit.MILLISECONDS.toMicros(TimeProvider.currentTimeMillis())
                // The duration runs from the section's begin to now. For a begin at 1,000,000 µs
                // and a call at 1,250,000 µs, this gives 250,000 µs, with the start stored as
                // 1,000,000.
                list.add(NetworkCallEvent(microseconds - start, location, start))
            }
        } else {
            val logMessage: String? = StringTable1.decodeString2(14831) + eventName
            Log.d(Companion.logTag, logMessage ?: "null")
        }
    }

    /**
     * Sets the summary statistics of a section.
     *
     * @param eventName The name of the event being performed.
     * @param startEvent The name of the begin section.
     * @param summary The [SummaryStatistics] containing the trace's statistics.
     */
    fun setSummary(
        eventName: String,
        startEvent: String,
        summary: SummaryStatistics
    ): PerformanceTraceBuilder = apply {
        // Summaries are keyed first by event name and then by begin-section name. Setting the same
        // pair again replaces the earlier summary.
        var map = summaries[eventName]
        if (map == null) {
            map = mutableMapOf()
            summaries[eventName] = map
        }
        map[startEvent] = summary
    }

    /**
     * Sets the histogram buckets of a section.
     *
     * @param eventName The name of the event being performed.
     * @param startEvent The name of the begin section.
     * @param buckets The [List] containing the trace's buckets.
     */
    fun setBuckets(
        eventName: String,
        startEvent: String,
        buckets: List<HistogramBucket>
    ): PerformanceTraceBuilder = apply {
        // Buckets use the same two-level layout as setSummary: eventName on the outside and
        // startEvent inside. A repeated pair overwrites its bucket list.
        var map = this.buckets[eventName]
        if (map == null) {
            map = mutableMapOf()
            this.buckets[eventName] = map
        }
        map[startEvent] = buckets
    }

    /**
     * Returns the network calls recorded for the specified event.
     *
     * @param event The event to pull.
     */
    fun getNetworkCalls(event: String): List<NetworkCallEvent>? = networkCalls[event]

    /**
     * Returns the JSON of a [PerformanceTraceReported] holding the events currently on the builder.
     */
    override fun toString(): String {
        // Unlike build, this does not set the built flag and does not go through a TraceFactory,
        // so it can be called any number of times to inspect the current events.
        val jsonArray = JSONArray()
        events.forEach { dataEvent -> jsonArray.put(dataEvent.toJSONObject()) }

        val perfJSONObject = JSONObject()
        perfJSONObject.put(CompositeMetricStrings.decodeText(14827), jsonArray)

        return PerformanceTraceReported(perfJSONObject, endTime, time).toJSONObject().toString()
    }

    /**
     * Clears all resources.
     */
    fun reset() {
        // Clearing startTimes lets the same section names be begun again without tripping the
        // duplicate check in begin.
        events.clear()
        startTimes.clear()
        networkCalls.clear()
        samples.clear()
        summaries.clear()
        buckets.clear()
        // Clearing the flag lets a builder that checks single builds be built again after reuse.
        built.set(false)
    }

    /**
     * Holds finished events in the order they were appended. Only the companion's end helpers add
     * to it.
     */
    private val events = ConcurrentLinkedQueue<Data>()
    /**
     * Maps a section name to its begin time in microseconds. Entries stay after the section ends,
     * until reset.
     */
    private val startTimes = ConcurrentHashMap<String, Long>()
    /**
     * These maps are created on first use. reset touches every one of them, so calling reset
     * creates them.
     */
    private val networkCalls by lazy { ConcurrentHashMap<String, MutableList<NetworkCallEvent>>() }
    private val samples by lazy { ConcurrentHashMap<String, JSONObject>() }
    private val summaries by lazy { ConcurrentHashMap<String, MutableMap<String, SummaryStatistics>>() }
    private val buckets by lazy { ConcurrentHashMap<String, MutableMap<String, List<HistogramBucket>>>() }
    /**
     * Once build sets this flag, only reset clears it.
     */
    private val built = AtomicBoolean(false)

    /**
     * All three end helpers follow the same pattern. Each looks up the section's start time,
     * closes the platform async section and appends one event whose duration is now minus start. A
     * name that was never begun is only logged. None of them removes the start time.
     */
    companion object : Loggable(PackageStrings.lookupLabel(14779)) {
        @JvmStatic
        fun endTiming(
            builder: PerformanceTraceBuilder,
            message: String,
            category: NetflixTraceCategory = NetflixTraceCategory.device,
            status: NetflixTraceStatus = NetflixTraceStatus.success,
            debugInfo: JSONObject? = null
        ) {
            // Add the entire trace duration event
            builder.startTimes[message]?.let { perfTraceCookie ->
                if (Trace.isEnabled()) {
                    // Uses the same name and Int cookie as begin, so the async section pair
                    // matches in the system trace.
                    Trace.endAsyncSection(message, perfTraceCookie.toInt())
                }

                // Worked example: a begin stored at 1,000,000 µs and an end at 1,400,000 µs give a
                // duration of 400,000 µs. The begin time itself is also passed as the event's
                // start.
                val traceEnds = TimeUnit.MILLISECONDS.toMicros(TimeProvider.currentTimeMillis())
                val endEvent = TimingEvent(
                    TimingEventArgs(status, debugInfo),
                    traceEnds - perfTraceCookie,
                    category,
                    message,
                    TraceEventFormatTypeX.X,
                    NetflixTraceEventTypeTiming.timing,
                    perfTraceCookie
                )
                // Appends to the builder's concurrent queue; build and toString later serialize
                // it.
                builder.events += endEvent
            } ?: run {
                // This branch runs when the message was never begun or was cleared by reset; no
                // event is appended.
                val logMessage: String? = StringTableAdapterC.lookupLabel(14785) + message
                Log.d(logTag, logMessage ?: TimingFallbackStrings.decodeText(18))
            }
        }

        @JvmStatic
        fun endDataAccess(
            builder: PerformanceTraceBuilder,
            dataAccessMsg: String,
            eventType: NetflixTraceEventTypeDataAccess,
            networkCalls: List<NetworkCallEvent>?,
            statusCode: NetflixTraceStatus,
            appState: NetlixAppState?,
            payload: String?,
            dataSaver: Boolean?
        ) {
            // The category here is always device, while endTiming lets callers choose it.
            val category = NetflixTraceCategory.device
            builder.startTimes[dataAccessMsg]?.let { perfTraceCookie ->
                if (Trace.isEnabled()) {
                    Trace.endAsyncSection(dataAccessMsg, perfTraceCookie.toInt())
                }
                val traceEnds = TimeUnit.MILLISECONDS.toMicros(TimeProvider.currentTimeMillis())
                // The network calls are used as passed in, not read from the builder; a null list
                // becomes an empty array.
                val dataAccessEvent = DataAccessEvent(
                    DataAccessEventArgs(
                        appState,
                        networkCalls?.toTypedArray() ?: arrayOf(),
                        payload,
                        dataSaver,
                        statusCode
                    ),
                    traceEnds - perfTraceCookie,
                    category,
                    dataAccessMsg,
                    TraceEventFormatTypeX.X,
                    eventType,
                    perfTraceCookie
                )
                builder.events += dataAccessEvent
            } ?: run {
                val logMessage: String? = PackageStrings.lookupLabel(14785) + dataAccessMsg
                Log.d(logTag, logMessage ?: DataAccessFallbackStrings.decodeText(18))
            }
        }

        @JvmStatic
        fun endSample(
            builder: PerformanceTraceBuilder,
            message: String,
            appState: NetlixAppState,
            appView: AppView?,
            payload: JSONObject?
        ) {
            val category = NetflixTraceCategory.device
            val successStatus = NetflixTraceStatus.success

            builder.startTimes[message]?.let { perfTraceCookie ->
                if (Trace.isEnabled()) {
                    Trace.endAsyncSection(message, perfTraceCookie.toInt())
                }

                val traceEnds = TimeUnit.MILLISECONDS.toMicros(TimeProvider.currentTimeMillis())
                // Samples are looked up under the section's own name; when no entry exists, the
                // checks below are skipped.
                val samples = builder.samples[message]

                // With debug checks on, every sample value has to be a number.
                if (DebugChecks.isEnabled() && samples != null) {
                    // With debug checks on, each sample value must be readable by getDouble. A
                    // value that is not numeric turns the JSONException into an
                    // IllegalStateException naming the key.
                    val keys = samples.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        try {
                            samples.getDouble(key)
                        } catch (e: JSONException) {
                            throw IllegalStateException("A SampleEvent should not contain any non-number samples: $key", e)
                        }
                    }
                }

                // Missing buckets and summaries become null, while missing samples become an empty
                // object. The status is always success.
                val sampleEvent = SampleEvent(
                    SampleEventArgs(
                        appState,
                        bucketsToJson(builder.buckets[message]),
                        summariesToJson(builder.summaries[message]),
                        builder.samples[message] ?: JSONObject(),
                        appView,
                        successStatus,
                        payload
                    ),
                    traceEnds - perfTraceCookie,
                    category,
                    message,
                    TraceEventFormatTypeX.X,
                    NetflixTraceEventTypeSample.sample,
                    perfTraceCookie
                )
                builder.events += sampleEvent
            } ?: run {
                val logMessage: String? = SampleLogStrings.lookupLabel(14799) + message
                Log.d(logTag, logMessage ?: SampleFallbackStrings.decodeText(18))
            }
        }

        private fun bucketsToJson(buckets: Map<String, List<HistogramBucket>>?): JSONObject? {
            // Both null and empty maps give null, so the event carries no bucket object instead of
            // an empty one.
            if (buckets.isNullOrEmpty()) {
                return null
            }
            val json = JSONObject()
            for ((key, value) in buckets) {
                // Each begin-section key maps to an array of that section's bucket objects.
                json.put(key, JSONArray(value.map { it.toJSONObject() }))
            }
            return json
        }

        private fun summariesToJson(summaries: Map<String, SummaryStatistics>?): JSONObject? {
            // As with buckets, a missing or empty summary map yields null instead of an empty
            // object.
            if (summaries != null && summaries.isNotEmpty()) {
                val json = JSONObject()
                for ((key, value) in summaries) {
                    json.put(key, value.toJSONObject())
                }
                return json
            }
            return null
        }
    }

    /**
     * Creates the [PerformanceTraceReported] of a built trace.
     */
    internal fun interface TraceFactory {

        /**
         * Creates a trace.
         *
         * @param perfData JSON object containing the built-up performance trace
         *
         * @see PerformanceTraceReported
         */
        fun create(perfData: JSONObject, endTime: Long?, time: Long): PerformanceTraceReported
    }
}
