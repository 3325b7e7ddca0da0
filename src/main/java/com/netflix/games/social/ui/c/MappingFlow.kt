/*
 * Adapts a flow of item lists into a flow of list states by sending every source emission through
 * a converting collector.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.components.list.SocialListState
import com.netflix.games.social.ui.models.SocialItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper around a flow to convert List<SocialItem> into [SocialListState]
 */
class MappingFlow(private val source: Flow<List<SocialItem>>) : Flow<SocialListState> {
    override suspend fun collect(collector: FlowCollector<SocialListState>) {
        // Each collector starts its own collection of the source, so every subscriber gets its own
        // conversion.
        source.collect(MetricsMappingCollector(collector))
    }
}
