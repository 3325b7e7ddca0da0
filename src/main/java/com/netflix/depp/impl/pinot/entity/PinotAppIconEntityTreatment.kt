package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.UiEventHandler
import com.netflix.depp.impl.components.AppIconTile
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.withTag

private fun sendClickEvent(
  eventHandler: UiEventHandler,
  data: ServerElementEntityData.AppIcon
) {
  eventHandler.onEvent
    .invoke(
      UiEvent(
        data,
        UiEvent.Type.CLICK
      )
    )
}

@Composable
fun PinotAppIconEntityTreatment(
  eventHandler: UiEventHandler,
  data: ServerElementEntityData.AppIcon,
  modifier: Modifier = Modifier
) {
  val fragment = data.fragment
  // The tile appears only when details exist. A missing icon URL, caption or label is passed on as
  // null.
  fragment.appIcon?.details?.let { details ->
    val taggedModifier = modifier.withTag(
      "PinotAppIconEntityTreatment_s:${data.key.id}_r:${data.row}"
    )
    // A missing title becomes an empty string instead of hiding the tile.
    val title = details.info?.title ?: ""
    val caption = details.caption?.line?.text
    // Only the first label is shown. An empty or absent list gives null.
    val label = details.info?.labels?.firstOrNull()?.text
    val iconUrl = fragment.appIcon?.icon?.image?.imageFragment?.url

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
