/*
 * Carries two optional fields, base of type Share and capabilitiesByButton of type Presentation,
 * and defines equality, hashing and printing over both, so instances match only when both fields
 * are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class AuthType private constructor(
  val base: Optional<Share> = Optional.Absent,
  val capabilitiesByButton: Optional<Presentation> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthType) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  /**
   * Combines both field hashes, so hashes 2 and 5 give 31*2+5 = 67.
   */
  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesReminderBillboardEntityTreatmentInput(base=" + base + ", capabilitiesByButton=" +
        capabilitiesByButton + ")"
  }
}
