package com.netflix.depp.impl.pinot.section

import androidx.compose.runtime.Composable
import com.netflix.depp.api.ElementHost
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.treatment.PointSectionTreatmentRenderer

/**
 * Only the title (the section's treatment) is drawn, with no items and no footer.
 */
@Composable
fun snapshotSection(renderer: ElementHost, settings: RendererContext, section: ServerElementSectionData.ZeroItem) {
  PointSectionTreatmentRenderer(
    renderer,
    settings,
    section,
  ) {}
}
