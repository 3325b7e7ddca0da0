package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent fields are left out of the sent input, while Optional.Present(null) sends an explicit
 * null instead.
 */
data class LeaderboardService(
  val base: Optional<Share?> = Optional.Absent,
  val capabilitiesByButton: Optional<Presentation?> = Optional.Absent,
) {
  // Named after the GraphQL input type rather than this class.
  override fun toString(): String =
    "PinotCapabilitiesPostPlayActionTitleArtEntityTreatmentInput(base=" + base +
      ", capabilitiesByButton=" + capabilitiesByButton + ")"
}
