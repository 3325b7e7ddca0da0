package com.netflix.nfgsdk.internal.metrics

/** Gives logged events the id of the current gameplay session (null when there is none). */
interface MetricsProvider {
    fun createMetrics(): String?
}
