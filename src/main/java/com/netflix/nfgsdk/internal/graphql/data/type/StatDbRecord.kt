/*
 * Carries one optional base value of type Share; it defaults to Optional.Absent, so the field is
 * left out unless a caller sets it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class StatDbRecord(
  val base: Optional<Share> = Optional.Absent
) {
  override fun toString(): String = "PinotCapabilitiesRankedAppIconEntityTreatmentInput(base=$base)"
}
