package com.netflix.nfgsdk.internal.qoe.impl.logging

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo

/**
 * Holds the view, start time and tracking data of a metric.
 * @param view: Appview for this metric entry.
 * @param startTime: Holds the latest start time for the metric. When the value is set to -1, it means
 *                      the metric is not active
 * @param info : Holds the tracking data for this metric.
 */
internal class MetricEntry(
    val view: AppView,
    var startTime: Long = -1,
    val info: TrackingInfo? = null,
) {
    /**
     * -1 marks the entry inactive, so a real start time of -1 cannot be told apart from inactive.
     */
    fun isActive(): Boolean = startTime != -1L

    fun reset() {
        // View and info are kept; only the start time returns to the inactive marker.
        startTime = -1L
    }
}
