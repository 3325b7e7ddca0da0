/*
 * Draws a standard box-art entity as a clickable boxshot tile and sends a click event carrying the
 * entity to the renderer context on each tap. The flow matches the plain box-art treatment but
 * reads the standard boxshot field. No tile is drawn unless the full path to the vertical artwork
 * URL is non-null.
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
  entity: ServerElementEntityData.StandardBoxArtEntityData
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
fun PinotStandardBoxshotEntityTreatment(
  eventHandler: RendererContext,
  entity: ServerElementEntityData.StandardBoxArtEntityData,
  modifier: Modifier = Modifier
) {
  val data = entity.data
  // The URL and the title both come from the standard boxshot.
  data.pinotStandardBoxshotEntityTreatment?.contextualArtwork?.verticalArtwork?.basicImage?.url?.let { url ->
    val details = data.pinotStandardBoxshotEntityTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData
    // The tag joins the treatment name with the section row and the entity rank, so tiles in
    // different rows or ranks get different tags.
    val taggedModifier = modifier.withTag(
      "PinotStandardBoxshotEntityTreatment:${entity.sectionMetadata.row()}_r:${entity.rank}"
    )
    // A null summary or title becomes an empty id rather than hiding the tile.
    val title = details?.title ?: ""

    Boxshot(
      artUrl = url,
      id = title,
      onClick = { sendClickEvent(eventHandler, entity) },
      modifier = taggedModifier
    )
  }
}
