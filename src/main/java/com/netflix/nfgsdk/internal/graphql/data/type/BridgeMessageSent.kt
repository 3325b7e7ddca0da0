/*
 * Has the same shape as BridgeMessage: an optional Share base and an optional Presentation
 * capabilitiesByButton, compared, hashed and printed field by field behind a private constructor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class BridgeMessageSent private constructor(
  val base: Optional<Share> = Optional.Absent,
  val capabilitiesByButton: Optional<Presentation> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BridgeMessageSent) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  /**
   * Field order matters: hashes 3 and 7 give 31*3+7 = 100, while the swapped order would give
   * 31*7+3 = 220.
   */
  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesAwardsBillboardEntityTreatmentInput(base=" + base + ", capabilitiesByButton=" +
        capabilitiesByButton + ")"
  }
}
