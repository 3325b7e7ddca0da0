package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * The entity-treatment capabilities a section treatment's base input carries (schema input
 * PinotCapabilitiesByEntityTreatmentInput): the treatments the SDK's discovery request sets, app icon, box
 * shot and play-game billboard.
 */
data class ProfileGuid(
  val appIcon: Optional<InitializationRestart?> = Optional.Absent,
  val log: Optional<Log?> = Optional.Absent,
  val playerList: Optional<GamePlayerList?> = Optional.Absent,
) {
  override fun toString(): String =
    "PinotCapabilitiesByEntityTreatmentInput(pinotAppIcon=$appIcon, pinotBoxShot=$log" +
      ", pinotPlayGameBillboard=$playerList)"
}
