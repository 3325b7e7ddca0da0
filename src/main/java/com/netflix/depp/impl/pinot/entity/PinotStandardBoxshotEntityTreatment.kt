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
  entity: ServerElementEntityData.StandardBoxshot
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
fun PinotStandardBoxshotEntityTreatment(
  eventHandler: UiEventHandler,
  entity: ServerElementEntityData.StandardBoxshot,
  modifier: Modifier = Modifier
) {
  val data = entity.fragment
  // The URL comes from standardBoxShot, but the title is read from boxShot details. A fragment
  // without boxShot shows an empty title.
  data.standardBoxShot?.artwork?.image?.imageFragment?.url?.let { url ->
    val details = data.boxShot?.details
    // The tag joins the key id and row so repeated entities stay distinct.
    val taggedModifier = modifier.withTag(
      "PinotStandardBoxshotEntityTreatment:${entity.key.id}_r:${entity.row}"
    )
    val title = details?.summary?.label?.text ?: ""

    BoxShotTile(
      title,
      url,
      { sendClickEvent(eventHandler, entity) },
      taggedModifier
    )
  }
}
