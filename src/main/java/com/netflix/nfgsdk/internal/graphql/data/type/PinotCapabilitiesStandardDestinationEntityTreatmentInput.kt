/*
 * Wraps one optional base field, Absent by default, and defines equality, hash and text form on it
 * alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class PinotCapabilitiesStandardDestinationEntityTreatmentInput(
  public val base: Optional<Share> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesStandardDestinationEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Reuses the base hash directly, so equal inputs hash alike as equals requires.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesStandardDestinationEntityTreatmentInput(base=$base)"
}
