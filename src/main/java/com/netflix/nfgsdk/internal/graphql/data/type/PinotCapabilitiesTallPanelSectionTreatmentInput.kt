/*
 * Carries one optional base input of type BridgeMessageDirection and leaves it Absent unless a
 * value is given.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class PinotCapabilitiesTallPanelSectionTreatmentInput(
  val base: Optional<BridgeMessageDirection?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesTallPanelSectionTreatmentInput) return false

    // Comparing Optionals separates Absent from Present(null), so explicitly clearing base is not
    // equal to omitting it.
    if (this.base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    var __result = base.hashCode()
    return __result
  }

  override fun toString(): String = "PinotCapabilitiesTallPanelSectionTreatmentInput(base=$base)"
}
