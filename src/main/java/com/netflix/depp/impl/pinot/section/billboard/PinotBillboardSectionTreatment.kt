/*
 * Renders a billboard section by calling the supplied content composable as it is, with no layout
 * or wrapper of its own, so any arrangement or spacing must come from the content itself.
 */
package com.netflix.depp.impl.pinot.section.billboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ElementHost
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

@Composable
fun PinotBillboardSectionTreatment(
  context: ElementHost,
  eventHandler: RendererContext,
  data: ServerElementSectionData,
  content: @Composable () -> Unit,
  modifier: Modifier = Modifier
) {
  content()
}
