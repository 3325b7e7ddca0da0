/*
 * Wraps one optional field, base, of type Share, and builds equality, hashing and the text form
 * from it alone, so instances with equal base values act as equal keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class AppStateType private constructor(
  val base: Optional<Share> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AppStateType) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput(base=" + base + ")"
  }
}
