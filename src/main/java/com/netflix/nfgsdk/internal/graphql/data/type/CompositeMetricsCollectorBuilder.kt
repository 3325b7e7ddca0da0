/*
 * Wraps one optional base value, which defaults to Optional.Absent. Two instances are equal
 * exactly when their base values are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class CompositeMetricsCollectorBuilder(
  val base: Optional<BridgeMessageDirection> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CompositeMetricsCollectorBuilder) return false
    if (base != other.base) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // The hash is only the hash of base, so two instances that are equal always share a hash code.
    var result = base.hashCode()
    return result
  }

  override fun toString(): String =
      "Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput(" +
      "base=$base" +
      ")"
}
