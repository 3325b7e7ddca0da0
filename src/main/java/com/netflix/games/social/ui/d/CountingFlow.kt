/*
 * Lazily maps a player-list flow to pending counts, since each collect call subscribes to the
 * source through a fresh CountingCollector.
 */
package com.netflix.games.social.ui.d

import com.netflix.games.social.ui.models.Player
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountingFlow(
    private val source: Flow<List<Player>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(CountingCollector(collector))
    }
}
