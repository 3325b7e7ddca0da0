package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.UiEntity
import com.netflix.depp.api.UiEventHandler
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

class PinotUIEntityRenderer : EntityRenderer {
  @Composable
  override fun Render(
    context: RenderContext,
    eventHandler: UiEventHandler,
    entity: UiEntity,
    modifier: Modifier
  ) {
    // The cast throws ClassCastException if this renderer gets an entity that is not
    // ServerElementEntityData.
    ServerElement(context, eventHandler, entity as ServerElementEntityData, modifier)
  }

  @Composable
  private fun ServerElement(
    context: RenderContext,
    eventHandler: UiEventHandler,
    data: ServerElementEntityData,
    modifier: Modifier,
  ) {
    // Each subtype goes to its own treatment, with the modifier passed through unchanged.
    when (data) {
      is ServerElementEntityData.AppIcon -> PinotAppIconEntityTreatment(eventHandler, data, modifier)
      is ServerElementEntityData.BoxShot -> PinotBoxShotEntityTreatment(eventHandler, data, modifier)
      is ServerElementEntityData.StandardBoxshot -> PinotStandardBoxshotEntityTreatment(eventHandler, data, modifier)
    }
  }
}
