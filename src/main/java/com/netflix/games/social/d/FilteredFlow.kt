/*
 * Wraps a notification-list flow so every collection passes through NonEmptyFilterCollector, which
 * hides empty lists from the downstream collector.
 */
package com.netflix.games.social.d

import com.netflix.games.social.notification.SocialNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that applies [NonEmptyFilterCollector].
 */
internal class FilteredFlow(
    private val source: Flow<List<SocialNotification>>
) : Flow<List<SocialNotification>> {
    override suspend fun collect(collector: FlowCollector<List<SocialNotification>>) {
        // A new filter wraps the collector on each collect call.
        source.collect(NonEmptyFilterCollector(collector))
    }
}
