/*
 * Draws a box-art entity as a clickable boxshot tile and reports taps to the renderer context as
 * click events that carry the entity. The composable follows the nested treatment fragment to the
 * vertical artwork URL, draws nothing if any step is null, and otherwise gives Boxshot the URL,
 * the title as id, and a tagged modifier.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.RendererContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.Boxshot
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.withTag

private fun sendClickEvent(
  eventHandler: RendererContext,
  entity: ServerElementEntityData.BoxArtEntityData
) {
  eventHandler.onUserInteraction
    .invoke(
      UiEvent(
        entity,
        UiEvent.Type.CLICK
      )
    )
}

@Composable
fun PinotBoxShotEntityTreatment(
  eventHandler: RendererContext,
  entity: ServerElementEntityData.BoxArtEntityData,
  modifier: Modifier = Modifier
) {
  val data = entity.data
  data.pinotBoxShotEntityTreatment?.contextualArtwork?.verticalArtwork?.basicImage?.url?.let { url ->
    val details = data.pinotBoxShotEntityTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData
    val taggedModifier = modifier.withTag(
      "PinotBoxShotEntityTreatment:${entity.sectionMetadata.row()}_r:${entity.rank}"
    )
    // A missing summary or title only gives an empty id; the tile is still drawn, because only the
    // URL decides whether it appears.
    val title = details?.title ?: ""

    Boxshot(
      artUrl = url,
      id = title,
      onClick = { sendClickEvent(eventHandler, entity) },
      modifier = taggedModifier
    )
  }
}
