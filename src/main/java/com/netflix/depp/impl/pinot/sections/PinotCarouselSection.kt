package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.ComponentRenderer
import com.netflix.depp.api.DeppContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.impressions.ImpressionTracker
import com.netflix.depp.impl.impressions.rememberImpressionTracker
import com.netflix.depp.impl.impressions.trackImpression
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.sections.container.SectionContainer
import com.netflix.depp.impl.render.trailingRenderer
import com.netflix.depp.impl.scroll.ScrollTracker
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterF

/**
 * Renders the carousel as a horizontal row of the section's entities, plus an optional trailing
 * item, inside the shared section container.
 */
@Composable
fun PinotCarouselSection(
    renderer: ComponentRenderer,
    context: DeppContext,
    section: ServerElementSectionData.Carousel,
) {
    val deppUiState = section.fragment()
    val coroutineScope = rememberCoroutineScope()

    // The row, the impression tracker and ScrollTracker share this one list state, so all three
    // see the same scroll position.
    val overflowChipRowState = rememberLazyListState()
    val overflowScope = rememberImpressionTracker(overflowChipRowState)

    SectionContainer(renderer, context, section) {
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
                deppUiState = deppUiState,
                renderer = renderer,
                context = context,
                tracker = overflowScope,
                coroutineScope = coroutineScope,
            )
        }
    }

    ScrollTracker(context, section, overflowChipRowState)
}

private fun LazyListScope.carouselItems(
    section: ServerElementSectionData.Carousel,
    deppUiState: SectionFragment,
    renderer: ComponentRenderer,
    context: DeppContext,
    tracker: ImpressionTracker,
    coroutineScope: CoroutineScope,
) {
    val entities = section.entities
    // Keys pair type with index, so they stay unique when several entities share a type;
    // contentType limits composition reuse to items of the same type.
    items(
        count = entities.size,
        key = { getItem(it, entities[it]) },
        contentType = { entities[it].info().type() },
    ) { index ->
        val entity = entities[index]
        // Each visible entity sends an IMPRESSION event, launched on the composition's scope,
        // which is cancelled when the section leaves composition.
        renderer.Render(
            context,
            entity,
            Modifier.trackImpression(
                "${entity.info().type()}${StringTableAdapterF.resolve(219)}$index",
                tracker,
            ) { _ ->
                coroutineScope.launch { context.onUiEvent(UiEvent(entity, UiEvent.Action.IMPRESSION)) }
            },
        )
    }

    val nfVideo = deppUiState.video()
    // The kind may be null; with an empty entity list no trailing item is added.
    if (shouldShowTrailingItem(nfVideo?.kind())) {
        // Trailing item repeating the last entity, followed by a spacer.
        section.entities
            .lastOrNull()
            ?.let { last ->
                item {
                    trailingRenderer.Content(last, Modifier)
                    Spacer(Modifier.size(16.dp))
                }
            }
    }
}

/**
 * For the entity at index 2 of type T, the key is T, the looked-up separator, then "2".
 */
private fun getItem(index: Int, entity: ServerElementEntityData): Any =
    "${entity.info().type()}${StringTableAdapterA.lookup(219)}$index"
