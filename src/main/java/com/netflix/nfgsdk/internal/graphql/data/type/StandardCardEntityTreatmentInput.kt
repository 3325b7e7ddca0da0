/*
 * A GraphQL input value whose base and capabilitiesByButton fields start as Optional.Absent until
 * a caller sets them; toString prints both fields after a fixed label.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class StandardCardEntityTreatmentInput(
  val base: Optional<Share> = Optional.Absent,
  val capabilitiesByButton: Optional<Presentation> = Optional.Absent
) {
  override fun toString(): String = "PinotCapabilitiesStandardCardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
