/*
 * Forwards each notification list to the wrapped collector unless it is empty; FilteredFlow
 * installs it around downstream collectors.
 */
package com.netflix.games.social.d

import com.netflix.games.social.notification.SocialNotification
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow operator that filters out empty notification lists.
 */
internal class NonEmptyFilterCollector(
    private val collector: FlowCollector<List<SocialNotification>>
) : FlowCollector<List<SocialNotification>> {

    override suspend fun emit(value: List<SocialNotification>) {
        // Empty lists are dropped silently, and non-empty lists keep their order.
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
