/*
 * An input wrapper with a single optional base field, where equals, hashCode and toString all
 * derive only from that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Absent is the default, so Apollo omits the field unless a caller passes
 * Optional.Present, which may carry null.
 */
public class PinotCapabilitiesVerticalClipGridSectionTreatmentInput(
  public val base: Optional<BridgeMessageDirection?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesVerticalClipGridSectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "Ab67034_PinotCapabilitiesVerticalClipGridSectionTreatmentInput(base=$base)"
}
