/*
 * Input object with an optional base and optional per-button capabilities, both Absent by default
 * so Apollo omits whichever a caller leaves unset.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class ExtCLUtils(
  val base: Optional<Share> = Optional.Absent,
  val capabilitiesByButton: Optional<Presentation> = Optional.Absent,
) {
  override fun toString(): String =
    "PinotCapabilitiesStandardEducationBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
