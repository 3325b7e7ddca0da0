package com.netflix.depp.impl.pinot.b

import androidx.compose.runtime.Composable
import com.netflix.depp.api.EventHandler
import com.netflix.depp.api.MetricsRenderer
import com.netflix.depp.impl.pinot.b.c.CarouselContainer
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

@Composable
internal fun PinotSingleItemSection(
    metricsRenderer: MetricsRenderer,
    eventHandler: EventHandler,
    sectionData: ServerElementSectionData.SingleItemSectionData,
) {
    // The content lambda is empty, so this section shows only what CarouselContainer draws itself.
    CarouselContainer(
        metricsRenderer = metricsRenderer,
        eventHandler = eventHandler,
        sectionData = sectionData,
    ) {

    }
}
