/*
 * Converts each incoming list of items into a loaded list state and forwards it downstream, one
 * state per incoming list.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.components.list.SocialListState
import com.netflix.games.social.ui.components.list.SocialListStatus
import com.netflix.games.social.ui.models.SocialItem
import com.netflix.games.social.ui.models.SocialRow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.toImmutableList

/**
 * Wraps each emitted list of items into rows and passes them on as a [SocialListState]
 */

class MetricsMappingCollector(private val collector: FlowCollector<SocialListState>) : FlowCollector<List<SocialItem>> {
    override suspend fun emit(value: List<SocialItem>) {

        // Row order matches the incoming order, and an empty list gives an empty row list rather
        // than a different status.
        val items = value.map {
            SocialRow.Item(it)
        }.toImmutableList()

        // Status is LOADED on every emission, so this path never reports a loading or error state.
        collector.emit(
            SocialListState(
                status = SocialListStatus.LOADED,
                items = items
            )
        )
    }
}
