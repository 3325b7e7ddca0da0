package com.netflix.depp.impl.paging

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalInspectionMode
import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.DataHolder
import com.netflix.depp.api.RendererContext
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as ModuleFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage as SectionFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

/**
 * Whenever the result of [loadMoreIndex] changes to a non-null value after its first value,
 * send a load-more event if the data of [metrics] still has content to load.
 *
 * @param metric The context whose system-event handler receives the event.
 * @param metrics The state whose data is checked and that is sent with the event.
 * @param state The [state][LazyListState] of the lazy list being scrolled.
 * @param loadMore The number of items left before the end of the
 * loaded content when we need another page of content.
 */
@Composable
fun HandleLoadMore(
  metric: RendererContext,
  metrics: DataHolder<out Fragment.Data>,
  state: LazyListState,
  loadMore: Int = 2,
) {
  // Preview and inspection rendering never starts the effect, so no load-more event is sent there.
  if (LocalInspectionMode.current) return
  // Keyed on metrics, so a new state arrives with a new derived state object, and the effect below
  // restarts with a collector holding that state.
  val metricState = remember(metrics) {
    derivedStateOf { state.loadMoreIndex(loadMore) }
  }
  LaunchedEffect(metricState) {
    // drop(1) skips the value present when the effect starts. distinctUntilChanged then passes
    // only real changes, including a change back to null.
    snapshotFlow { metricState.value }
      .drop(1)
      .distinctUntilChanged()
      .filterNotNull()
      .collect(LoadMoreCollector(metrics, metric))
  }
}

/**
 * Find the fragment that still has content to load: the first one found
 * among the nested items, else [metric] itself if it has more to load.
 *
 * @param metric The fragment to check.
 * @return The fragment that has more content to load, if any.
 */
fun findLoadMoreTarget(metric: Fragment.Data?): Fragment.Data? {
  // Depth-first: a nested fragment that can load more wins over its parent.
  when (metric) {
    is SectionFragment -> {
      val data = metric.sections?.edges?.firstNotNullOfOrNull { item ->
        findLoadMoreTarget(item.pinotSectionEdge.node?.pinotSectionData)
      }
      if (data != null)
        return data
      // A missing page info counts as nothing left to load.
      val useDefaults = metric.sections?.pageInfo?.hasNextPage ?: false
      return if (useDefaults) metric else null
    }
    is ModuleFragment -> {
      when (metric.__typename) {
        u6d0u6e6u6f1u6e0u6c1.`__ۊ۟ۑ۷ۢۘ`(4849) -> {
          val items =
            metric
              .pinotListSection
              ?.entities
              ?.pinotEntityConnection
              ?.edges
          val data = items?.firstNotNullOfOrNull { item ->
            findLoadMoreTarget(item.node?.pinotUIEntity)
          }
          if (data != null)
            return data
          // Example: 10 edges with totalCount 25 returns metric. A missing totalCount becomes 0,
          // so metric is never returned.
          val count =
            metric
              .pinotListSection
              ?.entities
              ?.pinotEntityConnection
              ?.edges?.count() ?: 0
          val maxLoadMoreContent =
            metric
              .pinotListSection
              ?.entities
              ?.pinotEntityConnection
              ?.totalCount ?: 0
          return if (count < maxLoadMoreContent) metric else null
        }
        _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4850) -> {
          val count =
            metric
              .pinotCarouselSection
              ?.entities
              ?.pinotEntityConnection
              ?.edges?.count() ?: 0
          val maxLoadMoreContent =
            metric
              .pinotCarouselSection
              ?.entities
              ?.pinotEntityConnection
              ?.totalCount ?: 0
          return if (count < maxLoadMoreContent) metric else null
        }
        u6e6u6f8u6f5_u6c1_u6e1u6d0.`ےۺ۰_۱`(4851) -> {
          val items =
            metric
              .pinotGallerySection
              ?.entities
              ?.pinotEntityConnection
              ?.edges
          val data = items?.firstNotNullOfOrNull { item ->
            findLoadMoreTarget(item.node?.pinotUIEntity)
          }
          if (data != null)
            return data
          val count =
            metric
              .pinotGallerySection
              ?.entities
              ?.pinotEntityConnection
              ?.edges?.count() ?: 0
          val maxLoadMoreContent =
            metric
              .pinotGallerySection
              ?.entities
              ?.pinotEntityConnection
              ?.totalCount ?: 0
          return if (count < maxLoadMoreContent) metric else null
        }
      }
    }
  }
  // Null input and any unmatched type have nothing to load.
  return null
}

/**
 * Check the current state of the scrolling list to determine
 * if more content should be loaded.
 *
 * @param loadMore The number of items at the end of the loaded
 * list at which more content should be loaded.
 * @return The total number of items in the list if more content
 * should be loaded and `null` otherwise.
 */
private fun LazyListState.loadMoreIndex(loadMore: Int): Int? {
  val totalItemsCount = layoutInfo.totalItemsCount
  // With no visible items the index falls back to -loadMore. With loadMore 2 and a positive count,
  // -2 never exceeds the threshold.
  val lastVisibleItemIndex = (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -loadMore)
  // Example: 20 items with loadMore 2 returns 20 only once the last visible index passes 18.
  return if (totalItemsCount > 0 && lastVisibleItemIndex > (totalItemsCount - loadMore)) {
    totalItemsCount
  } else null
}
