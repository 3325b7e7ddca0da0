/*
 * Carries two independent optional input values and compares, hashes and prints them as a pair.
 * Both default to Optional.Absent, so a caller sets only the fields it means to send.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public class GamePlayerList(
  public val base: Optional<Share?> = Optional.Absent,
  public val capabilitiesByButton: Optional<Presentation?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GamePlayerList) return false

    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Multiplying the running result by 31 before adding makes the hash depend on which field
    // holds which value, not just on the values themselves.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesPlayGameBillboardEntityTreatmentInput(base=" + base + ", capabilitiesByButton=" +
        capabilitiesByButton + ")"
  }
}
