package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.models.CompositeMetrics
import com.netflix.games.social.ui.models.set

/**
 * When both entries are Available, puts the entry matching [priorityId] first.
 * @param priorityId The id to put first; null disables the priority.
 */
class hashCode(
    private val priorityId: Int?
) : Comparator<CompositeMetrics> {
    override fun compare(metrics: CompositeMetrics, metrics1: CompositeMetrics): Int {
        // A null priority or any entry that is not Available falls back to the base order.
        if (priorityId == null || metrics.metric != set.Available
            || metrics1.metric != set.Available
        ) {
            return build.putMetric().compare(metrics, metrics1)
        }
        // When both entries match, neither wins and the secondary order decides.
        return if (metrics.equals() == priorityId && metrics1.equals() == priorityId) {
            build.CompositeMetrics().compare(metrics, metrics1)
        } else if (metrics.equals() == priorityId) {
            -1
        } else if (metrics1.equals() == priorityId) {
            1
        } else {
            // When neither entry matches, the secondary order decides.
            build.CompositeMetrics().compare(metrics, metrics1)
        }
    }
}
