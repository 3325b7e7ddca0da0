package com.netflix.games.social.d

import com.netflix.games.social.notification.SocialNotification
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow operator that groups social notifications by type and emits
 * one [Unit] per type present in the list.
 */
internal class MetricGroupCollector(
    private val collector: FlowCollector<Unit>
) : FlowCollector<List<SocialNotification>> {

    /**
     * Emits once per distinct type, so [request, request, accepted] gives two emissions.
     */
    override suspend fun emit(notifications: List<SocialNotification>) {
        // Group by notification type, emit once for each group
        val groups = notifications.groupBy { it.kind }
        for ((group, typeDiffs) in groups) {
            collector.emit(Unit)
        }
    }
}
