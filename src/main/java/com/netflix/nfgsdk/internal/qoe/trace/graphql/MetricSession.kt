/*
 * Keeps in-progress QoE traces keyed by generated request ids and turns each one into a reported
 * data-performance event when its request ends. startRequest registers a trace and returns its id.
 * Each mark method looks the id up and begins or ends a named timing, doing nothing for a null or
 * unknown id. endRequest picks a status, records the GraphQL data access, builds the event through
 * TraceEventFactory, logs it and removes the trace. The map is a ConcurrentHashMap, so entries can
 * be added and removed from different threads.
 */
package com.netflix.nfgsdk.internal.qoe.trace.graphql

import com.netflix.cl.Logger
import com.netflix.cl.model.NetflixTraceEventTypeDataAccess
import com.netflix.cl.model.NetflixTraceStatus
import com.netflix.cl.model.NetlixAppState
import com.netflix.cl.model.event.discrete.DataPerformanceTraceReported
import com.netflix.cl.model.event.discrete.PerformanceTraceReported
import com.netflix.games.internal.TimeProvider
import com.netflix.mediaclient.LogTag as LogTagHolder
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.qoe.performance.trace.PerformanceTraceBuilder as QoeTrace
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ThreadLocalRandom
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable4
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC

internal class MetricSession {
    companion object : LogTagHolder(StringTable1.decodeTag(14774)) {
        /**
         * Ends the request as a success: every flag is false and there is no error text.
         */
        fun endSession(session: MetricSession, id: String?, operationName: String) =
            session.endRequest(id, operationName, false, false, false, null)

        fun newTrace() = QoeTrace(checkSingleBuild = false)
    }

    /**
     * An entry lives from startRequest until endRequest builds and reports its trace.
     */
    private val requests = ConcurrentHashMap<String, QoeTrace>()

    /**
     * Starts a new metric session and returns a unique request id.
     */
    fun startRequest(session: QoeTrace?): String? {
        // A null trace stores nothing and yields a null id.
        session?.let {
            // Milliseconds become whole seconds, masked to 32 bits so the value fits eight hex
            // digits. For example, 255000 ms gives 255 s, which formats as "000000FF".
            val currentTimeSeconds = (TimeProvider.currentTimeMillis() / 1000L) and 0xffffffffL
            // The id has three parts: 8 hex digits of time, 8 of a random int and 16 of a random
            // long, 34 characters in all. A repeated id would overwrite the earlier trace.
            val requestId =
                "${String.format(Locale.US, "%08X", currentTimeSeconds)}-${
                    String.format(Locale.US, "%08X", ThreadLocalRandom.current().nextInt())
                }-${
                    String.format(Locale.US, "%016X", ThreadLocalRandom.current().nextLong())
                }"
            requests[requestId] = it
            return requestId
        }
        return null
    }

    @Throws(JSONException::class)
    fun addRequestId(requestId: String?) {
        requestId ?: return
        (requests[requestId] ?: return)?.run {
            // Ends a timing and attaches the request id as debug info, which can throw
            // JSONException.
            QoeTrace.endTiming(this, StringTableAdapterB.decodeString2(14782), debugInfo = JSONObject().apply {
                put("request_id", requestId)
            })
        }
    }

    fun markReady(requestId: String?) {
        requestId ?: return
        (requests[requestId] ?: return)?.let {
            QoeTrace.endTiming(it, StringTable7.decodeString5(14787))
        }
    }

    fun equalsParse(requestId: String?) {
        requestId ?: return
        (requests[requestId] ?: return)?.let {
            it.begin("parseResponse")
        }
    }

    fun markQuery(requestId: String?) {
        requestId ?: return
        (requests[requestId] ?: return)?.let {
            it.begin("query")
        }
    }

    /**
     * Ends two timings, then records a network call under a prefix joined with the second
     * argument.
     */
    fun markError(requestId: String?, operationName: String) {
        requestId ?: return
        (requests[requestId] ?: return)?.let {
            QoeTrace.endTiming(it, StringTableAdapterC.lookupLabel(14788))
        }
        requestId ?: return
        (requests[requestId] ?: return)?.let {
            QoeTrace.endTiming(it, StringTable7.decodeString4(14790))
        }
        requestId ?: return
        (requests[requestId] ?: return)?.addNetworkCall(StringTableAdapterC.decodeString3(511) + operationName, requestId)
    }

    fun markDone(requestId: String?) {
        requestId ?: return
        (requests[requestId] ?: return)?.let {
            QoeTrace.endTiming(it, StringTable4.decodeString6(4215))
        }
    }

    fun markNetwork(requestId: String?) {
        requestId ?: return
        (requests[requestId] ?: return)?.let {
            it.begin("networkGet")
        }
    }

    /**
     * Begins two timings. The second is named by a prefix joined with the given label.
     */
    fun markNetworkLabel(requestId: String?, label: String) {
        requestId ?: return
        (requests[requestId] ?: return)?.let {
            it.begin(StringTable4.decodeString3(14790))
        }
        requestId ?: return
        (requests[requestId] ?: return)?.let {
            it.begin(StringTable8.decodeString1(511) + label)
        }
    }

    fun endRequest(
        requestId: String?,
        operationName: String,
        hasErrors: Boolean,
        serverErrors: Boolean,
        noData: Boolean,
        error: String?
    ) {
        requestId ?: return
        (requests[requestId] ?: return).let { qoeSession ->
            if (qoeSession.isBuilt()) {
                return
            }

            // Missing data fails the trace; errors alongside data make it a partial failure.
            val finalStatus = when {
                noData -> NetflixTraceStatus.fail
                serverErrors && !noData -> NetflixTraceStatus.partialFail
                else -> NetflixTraceStatus.success
            }

            // Any null along this chain counts as background.
            val isForeground =
                (NetflixPlatformProvider.getNetflixPlatform()?.getServices()?.getActivityTracker()?.isApplicationInForeground() == true)

            // The network calls gathered under the prefix plus the operation name are attached to
            // the GraphQL data-access record.
            QoeTrace.endDataAccess(
                qoeSession, operationName, NetflixTraceEventTypeDataAccess.graphql,
                qoeSession.getNetworkCalls(StringTable2.decodeString4(511) + operationName),
                finalStatus, if (isForeground) NetlixAppState.foreground else NetlixAppState.background,
                error, false
            )

            // build calls back into TraceEventFactory, which stamps the event with this request
            // id.
            val traceEvent = qoeSession.build(TraceEventFactory(requestId))
            Logger.logEvent(traceEvent)

            // Removing by value drops the entry holding this trace, so later calls with the same
            // id return early.
            requests.values.remove(qoeSession)
        }
    }

    /**
     * Builds the reported event from the finished trace data. traceStartTime is ignored, and null
     * is passed as the third constructor argument.
     */
    class TraceEventFactory internal constructor(private val requestId: String) : QoeTrace.TraceFactory {
        override fun create(
            traceData: JSONObject,
            traceStartTime: Long?,
            traceLength: Long
        ): PerformanceTraceReported =
            createData(traceData, traceStartTime, traceLength)

        fun createData(traceData: JSONObject, traceStartTime: Long?, traceLength: Long) =
            DataPerformanceTraceReported(requestId, traceData, null, traceLength)
    }
}
