/*
 * Wraps a downstream Int collector and, for each player list received, emits how many players have
 * PENDING status; an empty list emits 0.
 */
package com.netflix.games.social.ui.d

import com.netflix.games.social.ui.models.Player
import com.netflix.games.social.ui.models.RelationshipStatus
import kotlinx.coroutines.flow.FlowCollector

class CountingCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<List<Player>> {
    override suspend fun emit(value: List<Player>) {
        downstream.emit(value.count { it.status == RelationshipStatus.PENDING })
    }
}
