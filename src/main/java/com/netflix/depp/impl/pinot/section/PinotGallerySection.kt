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
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.SectionFooter
import com.netflix.depp.impl.elements.ElementViews
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.title.PinotPageTitle
import com.netflix.depp.impl.tracking.TrackVisibleItems

// Adds the title and the gallery rows (three entities per row) and tells whether a footer should follow.
fun LazyListScope.galleryItems(
  renderer: ElementRenderer,
  settings: RenderContext,
  section: ServerElementSectionData.Gallery,
): SectionFooter {
  item {
    PinotPageTitle(renderer, settings, section) {}
  }

  // Rows of three, in order: seven values give rows of 3, 3 and 1, and the last row gets two empty
  // cells. No values leave only the title.
  val rows = section.values().chunked(3)
  items(
    rows,
    contentType = { "GalleryRow" },
  ) { row ->
    Row(
      horizontalArrangement = Arrangement.spacedBy(6.dp),
      verticalAlignment = Alignment.Top,
    ) {
      // Three weight-1f cells split the width left after the two 6.dp gaps equally.
      row.forEach { entity ->
        Box(
          modifier = Modifier
            .padding(bottom = 6.dp)
            .weight(1f),
          contentAlignment = Alignment.TopStart,
          propagateMinConstraints = true,
        ) {
          renderer.Render(settings, entity)
        }
      }
      // Empty cells keep the last row aligned with the full ones.
      repeat(3 - row.size) {
        Box(modifier = Modifier.padding(bottom = 6.dp).weight(1f))
      }
    }
  }

  // A null anywhere along this chain leaves the metric null, which hides the footer.
  val launchInteractableMetric = section
    .getElements()
    .fragment()
    ?.content()
    ?.details()
    ?.getValue()
  if (launchInteractableMetric?.isEnabled() == true && !settings.isFooterHidden()) {
    return SectionFooter.Shown
  }
  return SectionFooter.Hidden
}

@Composable
fun gallerySection(renderer: ElementRenderer, settings: RenderContext, section: ServerElementSectionData.Gallery) {
  val listState = rememberLazyListState()
  LazyColumn(
    modifier = Modifier.fillMaxWidth(),
    state = listState,
  ) {
    // The footer is added after every gallery row, so it is always the list's last item.
    if (galleryItems(renderer, settings, section) == SectionFooter.Shown) {
      item {
        ElementViews.get().Content(section, Modifier)
      }
    }
  }
  // Reads the same list state the column scrolls with.
  TrackVisibleItems(settings, section, listState)
}
