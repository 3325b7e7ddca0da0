/*
 * Holds two optional GraphQL input fields, and equality and hashing are based on both values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class AlertActionType(
  val base: Optional<Share> = Optional.Absent,
  val capabilitiesByButton: Optional<Presentation> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesRankedCardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"

  /**
   * Combines the two hashes in declaration order. For example, a base hash of 2 and a
   * capabilitiesByButton hash of 5 give 31*2+5=67.
   */
  override fun hashCode(): Int {
    var __result = base.hashCode()
    __result = 31 * __result + capabilitiesByButton.hashCode()
    return __result
  }

  /**
   * Both fields must match, and a field that is Absent on one side and Present on the other makes
   * the instances unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AlertActionType) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }
}
