/*
 * Renders a server list section as a lazy column whose rows come from the section's treatment
 * header, its entities and a trailing empty item. PinotListSection builds the column through
 * addMetricSection, which hands off to buildList, then passes the column's scroll state to the
 * host's paging handler.
 */
package com.netflix.depp.impl.pinot.section

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.ElementHost
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.treatment.PointSectionTreatmentRenderer

@Composable
fun PinotListSection(renderer: ElementHost, context: RendererContext, section: ServerElementSectionData.ListSection) {
  // Remembered across recompositions so the column and PagingHandler share one scroll state.
  val listState = rememberLazyListState()
  LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
    addMetricSection(renderer, context, section)
  }

  renderer.PagingHandler(context, section, listState)
}

/**
 * Adds the header (the section's treatment), the entities and a trailing item of the [section] to
 * the [LazyListScope].
 */
fun LazyListScope.buildList(
  renderer: ElementHost,
  context: RendererContext,
  section: ServerElementSectionData.ListSection,
) {
  item {
    // The trailing content lambda is empty, so only the treatment itself is drawn.
    PointSectionTreatmentRenderer(renderer, context, section) {}
  }

  // Built once outside items, so every entity row reuses this padding.
  val modifier = Modifier.padding(bottom = 6.dp)
  val entities = section.entities
  // Each entity takes the list's default key for its index.
  items(entities) { entity ->
    Box(modifier = modifier) { renderer.ServerElement(context, entity) }
  }

  // With N entities the list holds N+2 items: the header at index 0 and this empty item at N+1.
  item {}
}

internal fun LazyListScope.addMetricSection(
  renderer: ElementHost,
  context: RendererContext,
  section: ServerElementSectionData.ListSection,
) {
  // Adds nothing of its own beyond buildList.
  buildList(renderer, context, section)
}
