/*
 * Renders a carousel section as a horizontally scrolling row of server elements inside the
 * section's treatment container. One lazy list state is shared by the row, the impression tracker
 * and the paging handler. Each entity is drawn through the host with an impression modifier, and
 * when an impression fires, a coroutine forwards an IMPRESSION UiEvent to the renderer context.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.ElementHost
import com.netflix.depp.api.RendererContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.b.VisibilityTracker as ImpressionTracker
import com.netflix.depp.impl.b.rememberImpressionState as rememberImpressionTracker
import com.netflix.depp.impl.b.trackImpression
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.treatment.PointSectionTreatmentRenderer as SectionContainer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterF

/**
 * Renders the carousel as a horizontal row of the section's entities inside the section's
 * treatment.
 */
@Composable
fun PinotCarouselSection(
    renderer: ElementHost,
    context: RendererContext,
    section: ServerElementSectionData.Carousel,
) {
    // This scope follows the composable's lifetime, so coroutines launched for impression events
    // are cancelled once the section leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The row, the impression tracker and the paging handler share this one list state, so all three
    // see the same scroll position.
    val overflowChipRowState = rememberLazyListState()
    val overflowScope = rememberImpressionTracker(overflowChipRowState)

    SectionContainer(renderer, context, section) {
        // The 12 dp start content padding insets only the first item and scrolls away with the
        // content, while the 6 dp item gaps and the outer 4 dp bottom padding stay fixed.
        LazyRow(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 4.dp,
                ),
            state = overflowChipRowState,
            contentPadding = PaddingValues(
                start = 12.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            carouselItems(
                section = section,
                renderer = renderer,
                context = context,
                tracker = overflowScope,
                coroutineScope = coroutineScope,
            )
        }
    }

    // Called after the container with the same list state, so it works from the row's current
    // scroll position.
    renderer.PagingHandler(context, section, overflowChipRowState)
}

private fun LazyListScope.carouselItems(
    section: ServerElementSectionData.Carousel,
    renderer: ElementHost,
    context: RendererContext,
    tracker: ImpressionTracker,
    coroutineScope: CoroutineScope,
) {
    val entities = section.entities
    // Grouping content types by entity typename means composition slots are reused only between
    // entities of the same type.
    items(
        count = entities.size,
        key = { getItem(it, entities[it]) },
        contentType = { entities[it].toData().__typename },
    ) { index ->
        val entity = entities[index]
        // The impression callback ignores its argument and sends the event from a new coroutine
        // rather than inside the callback.
        renderer.ServerElement(
            context,
            entity,
            Modifier.trackImpression(
                "${entity.toData().__typename}${StringTableAdapterF.resolve(219)}$index",
                tracker,
            ) { _ ->
                coroutineScope.launch { context.onSystemEvent(UiEvent(entity, UiEvent.DeclaredType.IMPRESSION)) }
            },
        )
    }
}

/**
 * The key joins the typename, a table string and the position, so an entity at index 3 gets a key
 * ending in 3, and two entities of one type still get distinct keys.
 */
private fun getItem(index: Int, entity: ServerElementEntityData): Any =
    "${entity.toData().__typename}${StringTableAdapterA.lookupName(219)}$index"
