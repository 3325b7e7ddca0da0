/*
 * Carries base and capabilitiesByButton as Apollo Optional values defaulting to Absent, so a
 * caller names only the fields it sets.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesStandardCardEntityTreatmentInput(
  val base: Optional<Share> = Optional.Absent,
  val capabilitiesByButton: Optional<Presentation> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesStandardCardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
