/*
 * Wraps one optional BridgeMessageDirection as base, nesting the entity-treatment and total-entity
 * fields inside it; equality, hashing and printing come from base alone, and the constructor is
 * private.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class BridgeMessageReceived private constructor(
  val base: Optional<BridgeMessageDirection> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BridgeMessageReceived) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesAccessibilityEmptySectionTreatmentInput(base=" + base + ")"
  }
}
