/*
 * Wraps one optional base value and derives equals and hashCode solely from it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class ContextListener(
  val base: Optional<Share> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContextListener) return false
    // Two default instances compare equal, because both hold the same Optional.Absent value.
    if (base != other.base) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesStandardBoxshotEntityTreatmentInput(" +
      "base=$base" +
      ")"
}
