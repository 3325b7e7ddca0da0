/*
 * Holds three optional GraphQL input fields that default to Absent, so unset fields are omitted
 * from the request rather than sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class PinotCapabilitiesStandardEducationEntityTreatmentInput(
  val base: Optional<Share?> = Optional.Absent,
  val capabilitiesByButton: Optional<Presentation?> = Optional.Absent,
  val maxTotalButtons: Optional<Int?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesStandardEducationEntityTreatmentInput) return false

    // Fields are compared one by one, and Absent never equals Present(null), so leaving
    // maxTotalButtons unset and passing Present(null) give unequal inputs.
    if (this.base != other.base) return false
    if (this.capabilitiesByButton != other.capabilitiesByButton) return false
    if (this.maxTotalButtons != other.maxTotalButtons) return false

    return true
  }

  override fun hashCode(): Int {
    var __result = base.hashCode()
    // Folds the fields with multiplier 31 in declaration order, so swapping two differing values
    // usually changes the hash, while equal instances always hash alike.
    __result = 31 * __result + capabilitiesByButton.hashCode()
    __result = 31 * __result + maxTotalButtons.hashCode()
    return __result
  }

  override fun toString(): String = "PinotCapabilitiesStandardEducationEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton, maxTotalButtons=$maxTotalButtons)"
}
