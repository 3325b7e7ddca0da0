/*
 * Holds one optional Share-typed base field as an input value, with equality, hashing and the
 * string form built from it alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent by default, so Apollo leaves it unsent, and wrapping null in Optional.Present sends an
 * explicit null instead.
 */
public class PinotCapabilitiesTextCardEntityTreatmentInput(
  public val base: Optional<Share?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesTextCardEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesTextCardEntityTreatmentInput(base=$base)"
}
