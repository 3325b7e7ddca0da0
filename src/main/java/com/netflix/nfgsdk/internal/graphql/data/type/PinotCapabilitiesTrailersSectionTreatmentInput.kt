/*
 * Wraps one optional base value as a GraphQL input object, and only that field drives its
 * equality, hash and text form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class PinotCapabilitiesTrailersSectionTreatmentInput private constructor(
  public val base: Optional<BridgeMessageDirection?>,
) {
  /**
   * Callers can only use this no-argument constructor, so base stays Optional.Absent and the field
   * is never sent.
   */
  public constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesTrailersSectionTreatmentInput) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesTrailersSectionTreatmentInput(base=${base})"
}
