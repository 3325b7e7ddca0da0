package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.models.SocialItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sorts each emitted list with the default item order before passing it on to the collector
 */

class SortingCollector(private val collector: FlowCollector<List<SocialItem>>) : FlowCollector<List<SocialItem>> {
    override suspend fun emit(value: List<SocialItem>) {
        // sortedWith is stable and returns a new list, leaving the emitted list unchanged.
        collector.emit(value.sortedWith(SocialItemComparators.defaultOrder()))
    }
}
