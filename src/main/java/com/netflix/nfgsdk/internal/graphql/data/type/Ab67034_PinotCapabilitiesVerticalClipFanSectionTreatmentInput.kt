/*
 * Wraps one optional base value as a GraphQL input object, and its equality, hash and text form
 * depend only on that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput private constructor(
  public val base: Optional<BridgeMessageDirection?>,
) {
  /**
   * This is the only constructor callable outside the class, so instances built elsewhere always
   * carry Optional.Absent, which leaves the field out.
   */
  public constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = 
      "Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput(base=${base})"
}
