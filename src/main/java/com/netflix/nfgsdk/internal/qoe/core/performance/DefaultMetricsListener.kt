package com.netflix.nfgsdk.internal.qoe.core.performance

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.qoe.api.listener.QoeEventListener
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType

/** The listener a metric set gets unless it names one: it logs each change of a metric. */
object DefaultMetricsListener : QoeEventListener {
    private const val TAG = "nf_qoe_metrics"

    override fun onStarted(event: CaptureType) {
        Log.d(TAG, "$event started")
    }

    override fun onStopped(event: CaptureType) {
        Log.d(TAG, "$event stopped")
    }

    override fun onUpdated(event: CaptureType) {
        Log.v(TAG, "$event sampled")
    }
}
