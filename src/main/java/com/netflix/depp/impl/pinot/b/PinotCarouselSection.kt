/*
 * Shows a metrics section as a horizontal carousel inside CarouselContainer, then a SectionFooter.
 * One remembered LazyListState drives the row, the impression tracker and the footer. Each metric
 * goes through the MetricsRenderer. Once the tracker reports a metric as seen, an Impression
 * UiEvent goes to the handler's metric callback on a coroutine. A valid details key adds a
 * trailing card that repeats the last metric.
 */
package com.netflix.depp.impl.pinot.b

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.EventHandler
import com.netflix.depp.api.MetricsRenderer
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.b.impressionTracking
import com.netflix.depp.impl.b.rememberTracker
import com.netflix.depp.impl.diff.MetricCards
import com.netflix.depp.impl.e.SectionFooter
import com.netflix.depp.impl.pinot.b.c.CarouselContainer
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import kotlinx.coroutines.launch

@Composable
internal fun PinotCarouselSection(
    metricsRenderer: MetricsRenderer,
    eventHandler: EventHandler,
    sectionData: ServerElementSectionData.Metrics,
) {
    // Read once per composition; its details key decides below whether the trailing card is added.
    val source = sectionData.source()
    val scope = rememberCoroutineScope()
    val lisState = rememberLazyListState()
    // Built from the same list state, so tracking follows the row's scrolling.
    val impressionTracker = rememberTracker(lisState)

    CarouselContainer(
        metricsRenderer = metricsRenderer,
        eventHandler = eventHandler,
        sectionData = sectionData,
    ) {
        LazyRow(
            state = lisState,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp),
            contentPadding = PaddingValues(start = 12.dp),
        ) {
            val metrics = sectionData.metrics
            // Keys join the info key and the position, so key "abc" at index 2 gives "abc_2" and
            // duplicate info keys still give distinct lazy keys; contentType uses the bare info
            // key so items sharing it can reuse compositions.
            itemsIndexed(metrics,
                key = { index, item -> "${item.info().key()}_$index" },
                contentType = { _, item -> item.info().key() }) { index, itemData ->
                    metricsRenderer.render(eventHandler = eventHandler,
                        metricData = itemData,
                        modifier = impressionTracking(Modifier,
                            key = "${itemData.info().key()}_$index",
                            track = impressionTracker) {
                            // The scope comes from rememberCoroutineScope, so a pending send is
                            // cancelled once the section leaves composition.
                            scope.launch {
                                eventHandler.metric()
                                    .invoke(UiEvent(itemData, UiEvent.Type.Impression))
                            }
                        })
                }
            // The trailing card appears only for a valid details key and a non-empty list.
            if (source.details()?.key().isValid()) {
                val lastItem = metrics.lastOrNull()
                if (lastItem != null) {
                    item {
                        MetricCards.get().render(lastItem, Modifier)
                        Spacer(modifier = Modifier.size(16.dp))
                    }
                }
            }
        }
    }

    SectionFooter(eventHandler, sectionData, lisState)

}
