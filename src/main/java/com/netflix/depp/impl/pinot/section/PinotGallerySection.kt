/*
 * Renders a gallery section as a vertical lazy list, with a treatment header followed by rows of
 * up to three server elements in equal-width cells. galleryItems adds these items to any
 * LazyListScope, and gallerySection hosts them in a LazyColumn whose list state it also passes to
 * the host's PagingHandler.
 */
package com.netflix.depp.impl.pinot.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.ElementHost
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.treatment.PointSectionTreatmentRenderer

// Adds the title (the section's treatment) and the gallery rows (three entities per row).
fun LazyListScope.galleryItems(
  renderer: ElementHost,
  settings: RendererContext,
  section: ServerElementSectionData.Gallery,
) {
  item {
    PointSectionTreatmentRenderer(renderer, settings, section) {}
  }

  // Splits the entities into rows of three. For example, 7 entities give rows of 3, 3 and 1. With
  // no entities, only the header item is shown.
  val rows = section.entities.chunked(3)
  items(
    rows,
    contentType = { "GalleryRow" },
  ) { row ->
    Row(
      horizontalArrangement = Arrangement.spacedBy(6.dp),
      verticalAlignment = Alignment.Top,
    ) {
      // weight(1f) gives every cell, real or empty, an equal share of the row width after the 6dp
      // gaps.
      row.forEach { entity ->
        Box(
          modifier = Modifier
            .padding(bottom = 6.dp)
            .weight(1f),
          contentAlignment = Alignment.TopStart,
          propagateMinConstraints = true,
        ) {
          renderer.ServerElement(settings, entity)
        }
      }
      // Empty cells keep the last row aligned with the full ones.
      repeat(3 - row.size) {
        Box(modifier = Modifier.padding(bottom = 6.dp).weight(1f))
      }
    }
  }
}

@Composable
fun gallerySection(renderer: ElementHost, settings: RendererContext, section: ServerElementSectionData.Gallery) {
  // The same remembered state drives the LazyColumn and goes to PagingHandler below, so both see
  // one scroll position.
  val listState = rememberLazyListState()
  LazyColumn(
    modifier = Modifier.fillMaxWidth(),
    state = listState,
  ) {
    galleryItems(renderer, settings, section)
  }
  renderer.PagingHandler(settings, section, listState)
}
