/*
 * Holds one optional BridgeMessageDirection; equality, hashing and text output all derive from
 * that single base field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class Navigate(
  val base: Optional<BridgeMessageDirection> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Navigate) return false

    // Two instances that both keep the Optional.Absent default compare equal.
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int =
      base.hashCode()

  override fun toString(): String = "PinotCapabilitiesEclipseLargeSectionTreatmentInput(base=$base)"
}
