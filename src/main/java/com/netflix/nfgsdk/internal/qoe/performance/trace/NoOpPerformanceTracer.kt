/*
 * Implements the tracer interface with start, record and end methods whose bodies are empty, so
 * every call returns at once and nothing is timed or reported.
 */
package com.netflix.nfgsdk.internal.qoe.performance.trace

import com.netflix.mediaclient.Loggable
import com.netflix.nfgsdk.internal.qoe.api.tracer.PerformanceTracer
import com.netflix.nfgsdk.internal.qoe.api.tracer.TraceSession
import unnamed.PutMetricStrings

/**
 * A [PerformanceTracer] whose calls do nothing.
 */
internal object NoOpPerformanceTracer : Loggable(PutMetricStrings.lookupLabel(14843)), PerformanceTracer {

    override fun endTrace(trace: TraceSession) {
    }

    override fun recordTrace(trace: TraceSession) {
    }

    override fun startTrace(trace: TraceSession) {
    }
}
