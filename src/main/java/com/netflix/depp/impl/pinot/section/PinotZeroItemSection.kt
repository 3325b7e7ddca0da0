package com.netflix.depp.impl.pinot.section

import androidx.compose.runtime.Composable
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.title.PinotPageTitle

/**
 * Only the title is drawn, with no items and no footer.
 */
@Composable
fun snapshotSection(renderer: ElementRenderer, settings: RenderContext, section: ServerElementSectionData.ZeroItem) {
  PinotPageTitle(
    renderer,
    settings,
    section,
  ) {}
}
