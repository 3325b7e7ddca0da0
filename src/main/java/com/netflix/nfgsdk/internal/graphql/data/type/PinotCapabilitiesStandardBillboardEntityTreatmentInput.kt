/*
 * Carries two optional input fields, both Absent by default, with equality, hashing and text form
 * over both.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class PinotCapabilitiesStandardBillboardEntityTreatmentInput(
  public val base: Optional<Share> = Optional.Absent,
  public val capabilitiesByButton: Optional<Presentation> = Optional.Absent,
) {
  /**
   * Absent and Present(null) differ, so inputs that differ only that way are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesStandardBillboardEntityTreatmentInput) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Combines field hashes as 31 * hash(base) + hash(capabilitiesByButton), matching equals over
    // both fields.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesStandardBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
