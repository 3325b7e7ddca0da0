/*
 * Holds two optional input values, base and capabilitiesByButton, and gives the class value
 * equality over them, so instances with equal fields compare and hash alike. Both fields default
 * to Optional.Absent, which Apollo treats as an omitted field rather than an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class CloudSaveReadType(
  val base: Optional<Share> = Optional.Absent,
  val capabilitiesByButton: Optional<Presentation> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CloudSaveReadType) return false
    if (base != other.base) {
      return false
    }
    if (capabilitiesByButton != other.capabilitiesByButton) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // The field hashes are combined as 31 * hash(base) + hash(capabilitiesByButton), so moving a
    // value from one field to the other usually changes the result.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesMobileAppIconBillboardEntityTreatmentInput(" +
      "base=$base, " +
      "capabilitiesByButton=$capabilitiesByButton" +
      ")"
}
