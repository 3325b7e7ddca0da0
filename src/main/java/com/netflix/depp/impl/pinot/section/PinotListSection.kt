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

import com.netflix.depp.api.ListState
import com.netflix.depp.api.MetricRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.footer.footerRenderer
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.header.SectionHeader
import com.netflix.depp.impl.tracking.TrackListState

@Composable
fun PinotListSection(renderer: MetricRenderer, context: RenderContext, section: ServerElementSectionData.ListSection) {
  val listState = rememberLazyListState()
  LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
    addMetricSection(renderer, context, section)
  }

  // This must be the same state passed to the LazyColumn, so tracking sees that list's scroll
  // position.
  TrackListState(context, section, listState)
}

/**
 * Adds the header, the entities and a trailing item of the [section] to the [LazyListScope].
 * Returns whether a footer item should follow the rendered list.
 */
fun LazyListScope.buildList(
  renderer: MetricRenderer,
  context: RenderContext,
  section: ServerElementSectionData.ListSection,
): ListState {
  item {
    SectionHeader(renderer, context, section) {}
  }

  // Created once and shared by every entity row.
  val modifier = Modifier.padding(bottom = 6.dp)
  val entities = section.entities()
  // A null key falls back to the list's default key for that index.
  items(
    entities,
    key = { entity: ServerElementEntityData -> entity.identity()?.id() } as (ServerElementEntityData) -> Any,
  ) { entity ->
    Box(modifier = modifier) { renderer.render(context, entity) }
  }

  item {}

  val start = section.payload().listSection()?.footer()
  val isAfterStart = start?.footerFields()?.visibility()?.isVisible() == true
  // The footer is shown only when its visibility says so and the context does not hide it; a
  // missing footer, fields or visibility counts as not visible.
  return if (isAfterStart && !context.hidesFooter()) {
    ListState.WithFooter
  } else {
    ListState.WithoutFooter
  }
}

private fun LazyListScope.addMetricSection(
  renderer: MetricRenderer,
  context: RenderContext,
  section: ServerElementSectionData.ListSection,
) {
  // The footer item is added after everything buildList emits, so it always follows the empty
  // trailing item.
  if (buildList(renderer, context, section) == ListState.WithFooter) {
    item { footerRenderer().Render(section, Modifier) }
  }
}
