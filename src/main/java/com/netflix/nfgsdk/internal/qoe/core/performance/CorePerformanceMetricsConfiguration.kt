package com.netflix.nfgsdk.internal.qoe.core.performance

import com.netflix.cl.model.AppView

/**
 * Metric capturing configuration.
 */
data class CorePerformanceMetricsConfiguration(
    val captureType: com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType,
    val exclusions: List<AppView>,
    val intervalMs: Long,
    val listener: com.netflix.nfgsdk.internal.qoe.api.performance.MetricsListener = DefaultMetricsListener
)
