/*
 * An input wrapper around one optional base value, where two instances are equal exactly when
 * their Optional wrappers are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * With the Optional.Absent default, Apollo omits the field entirely, while Optional.Present(null)
 * would transmit a null value.
 */
public class PinotCapabilitiesSpotlightSectionTreatmentInput(
  public val base: Optional<BridgeMessageDirection?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesSpotlightSectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "AB70657_PinotCapabilitiesSpotlightSectionTreatmentInput(base=$base)"
}
