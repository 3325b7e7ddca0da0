package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.UiEventHandler
import com.netflix.depp.impl.components.BoxShotTile
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.withTag

private fun sendClickEvent(
  eventHandler: UiEventHandler,
  entity: ServerElementEntityData.BoxShot
) {
  eventHandler.onEvent
    .invoke(
      UiEvent(
        entity,
        UiEvent.Type.CLICK
      )
    )
}

@Composable
fun PinotBoxShotEntityTreatment(
  eventHandler: UiEventHandler,
  entity: ServerElementEntityData.BoxShot,
  modifier: Modifier = Modifier
) {
  val data = entity.fragment
  // Without an artwork URL the whole tile is skipped, so nothing is drawn and no click can be
  // sent.
  data.boxShot?.artwork?.image?.imageFragment?.url?.let { url ->
    val details = data.boxShot?.details
    // The tag joins the entity key id and row, so the same entity in different rows gets distinct
    // tags.
    val taggedModifier = modifier.withTag(
      "PinotBoxShotEntityTreatment:${entity.key.id}_r:${entity.row}"
    )
    // A missing summary label still shows the tile, with an empty title.
    val title = details?.summary?.label?.text ?: ""

    BoxShotTile(
      title,
      url,
      { sendClickEvent(eventHandler, entity) },
      taggedModifier
    )
  }
}
