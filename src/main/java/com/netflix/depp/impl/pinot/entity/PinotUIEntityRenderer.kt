/*
 * Renders a server entity element by picking a treatment composable from the runtime type of its
 * data. Render passes the renderer context on as the event handler, so each treatment's click
 * events reach it directly.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ElementHost
import com.netflix.depp.api.RendererContext
import com.netflix.depp.api.ServerElementRenderer
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity

class PinotUIEntityRenderer : ServerElementRenderer<PinotUIEntity, ServerElementEntityData> {
  @Composable
  override fun Render(
    element: ElementHost,
    context: RendererContext,
    item: ServerElementEntityData,
    modifier: Modifier
  ) {
    ServerElement(context, item, modifier)
  }

  @Composable
  private fun ServerElement(
    eventHandler: RendererContext,
    data: ServerElementEntityData,
    modifier: Modifier,
  ) {
    // Each data subtype maps to its own treatment. A value that matches no branch draws nothing.
    when (data) {
      is ServerElementEntityData.AppIconEntityData -> PinotAppIconEntityTreatment(eventHandler, data, modifier)
      is ServerElementEntityData.BoxArtEntityData -> PinotBoxShotEntityTreatment(eventHandler, data, modifier)
      is ServerElementEntityData.StandardBoxArtEntityData -> PinotStandardBoxshotEntityTreatment(eventHandler, data, modifier)
    }
  }
}
