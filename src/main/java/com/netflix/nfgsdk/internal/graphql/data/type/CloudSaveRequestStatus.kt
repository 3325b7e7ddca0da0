/*
 * Wraps a single optional base value and bases equals and hashCode on it alone. An instance built
 * with no argument carries Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class CloudSaveRequestStatus(
  val base: Optional<BridgeMessageDirection> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CloudSaveRequestStatus) return false
    if (base != other.base) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // With only one field, the hash is just the hash of base, which matches equals comparing
    // nothing else.
    var result = base.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesKidsFavoritesSectionTreatmentInput(" +
      "base=$base" +
      ")"
}
