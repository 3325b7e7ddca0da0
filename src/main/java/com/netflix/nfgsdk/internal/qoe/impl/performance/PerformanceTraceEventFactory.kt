/*
 * Supplies TraceBuilder with its event factory, wrapping the collected trace JSON, the optional
 * local render timestamp and the interval into a SystemPerformanceTraceReported event.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance

import com.netflix.cl.model.event.discrete.PerformanceTraceReported
import com.netflix.cl.model.event.discrete.SystemPerformanceTraceReported

import org.json.JSONObject

class PerformanceTraceEventFactory : TraceBuilder.TraceEventFactory {
    override fun create(events: JSONObject, localRenderTimestamp: Long?, interval: Long): PerformanceTraceReported {
        return SystemPerformanceTraceReported(events, localRenderTimestamp, interval)
    }
}
