/*
 * Pairs an optional Share named base with an optional Presentation named capabilitiesByButton,
 * both defaulting to Optional.Absent, and two instances are equal only when both pairs of fields
 * are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class BridgeMessage private constructor(
  val base: Optional<Share> = Optional.Absent,
  val capabilitiesByButton: Optional<Presentation> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BridgeMessage) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  /**
   * With base hashing to 1 and capabilitiesByButton to 0, this yields 31*1+0 = 31.
   */
  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesAppIconBillboardEntityTreatmentInput(base=" + base + ", capabilitiesByButton=" +
        capabilitiesByButton + ")"
  }
}
