/*
 * A GraphQL input value with two Optional fields, each Absent by default, which is Apollo's marker
 * for an unset field; toString prints both under a fixed label.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class SpotlightEntityTreatmentInput(
  val base: Optional<Share> = Optional.Absent,
  val capabilitiesByButton: Optional<Presentation> = Optional.Absent
) {
  override fun toString(): String =
      "AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
