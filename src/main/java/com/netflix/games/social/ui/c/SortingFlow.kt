package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.models.SocialItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper around a flow to sort each list according to [SocialItemComparators.defaultOrder]
 */

class SortingFlow(private val source: Flow<List<SocialItem>>) : Flow<List<SocialItem>> {
    override suspend fun collect(collector: FlowCollector<List<SocialItem>>) {
        // Each collect starts a fresh collection of the source, sorting every list it emits.
        source.collect(SortingCollector(collector))
    }

}
