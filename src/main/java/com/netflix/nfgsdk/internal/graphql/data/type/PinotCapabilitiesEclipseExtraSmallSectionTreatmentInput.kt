/*
 * An input wrapper with one optional field, where equality, hashing and toString all depend only
 * on base.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Defaults to Optional.Absent, which Apollo leaves out of the request, whereas
 * Optional.Present(null) sends an explicit null.
 */
public class PinotCapabilitiesEclipseExtraSmallSectionTreatmentInput(
  public val base: Optional<BridgeMessageDirection?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesEclipseExtraSmallSectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesEclipseExtraSmallSectionTreatmentInput(base=$base)"
}
