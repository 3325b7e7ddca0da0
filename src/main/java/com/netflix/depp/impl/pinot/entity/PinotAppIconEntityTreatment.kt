package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.RendererContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.ui.AppIcon as AppIconTile
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.withTag

private fun sendClickEvent(
  eventHandler: RendererContext,
  data: ServerElementEntityData.AppIconEntityData
) {
  eventHandler.onUserInteraction
    .invoke(
      UiEvent(
        data,
        UiEvent.Type.CLICK
      )
    )
}

@Composable
fun PinotAppIconEntityTreatment(
  eventHandler: RendererContext,
  data: ServerElementEntityData.AppIconEntityData,
  modifier: Modifier = Modifier
) {
  val fragment = data.data
  // The tile appears only when the game exists. A missing icon URL, caption or label is passed on as
  // null.
  val treatment = fragment.pinotAppIconEntityTreatment
  treatment?.unifiedEntity?.onGame?.let { details ->
    val taggedModifier = modifier.withTag(
      "PinotAppIconEntityTreatment_s:${data.sectionMetadata.row()}_r:${data.rank}"
    )
    // A missing title becomes an empty string instead of hiding the tile.
    val title = details.title ?: ""
    val caption = treatment.unifiedEntity.subGameInfo?.subGame?.displaySubtitle
    // Only the first tag is shown. An empty or absent list gives null.
    val label = details.tags?.firstOrNull()?.displayName
    val iconUrl = treatment.contextualArtwork?.icon?.basicImage?.url

    AppIconTile(
      title,
      caption,
      iconUrl,
      label,
      { sendClickEvent(eventHandler, data) },
      taggedModifier
    )
  }
}
