package com.netflix.depp.impl.paging

import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.DataHolder
import com.netflix.depp.api.RendererContext
import com.netflix.depp.api.UiEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * For each emitted value, send a load-more event to [metric]
 * if the data of [metrics] still has content to load.
 *
 * @param metrics The state whose data is checked and that is sent with the event.
 * @param metric The context whose system-event handler receives the event.
 */
internal class LoadMoreCollector(
  private val metrics: DataHolder<out Fragment.Data>,
  private val metric: RendererContext,
) : FlowCollector<Int?> {
  override suspend fun emit(value: Int?) {
    // The emitted value is ignored. The data is checked again on every change, and the whole state
    // goes with the event.
    if (findLoadMoreTarget(metrics.toData()) != null) {
      metric.onSystemEvent(UiEvent(metrics, UiEvent.DeclaredType.LOAD_MORE))
    }
  }
}
