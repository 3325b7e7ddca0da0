/*
 * Wraps one optional capabilitiesBySectionTreatment value and gives the class value equality,
 * hashing and a readable string over that single field. Leaving the field at its default means
 * Optional.Absent, which stays distinct from an explicit present value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class ControllerCharacteristics(
  val capabilitiesBySectionTreatment: Optional<createSessionEndedEvent> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ControllerCharacteristics) return false
    // Equality rests only on this field, so it must stay in step with hashCode, which hashes the
    // same field.
    if (capabilitiesBySectionTreatment != other.capabilitiesBySectionTreatment) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = capabilitiesBySectionTreatment.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesSectionBaseInput(" +
      "capabilitiesBySectionTreatment=$capabilitiesBySectionTreatment" +
      ")"
}
