/*
 * Holds, as a GraphQL input object, one optional ControllerCharacteristics base value that
 * defaults to Optional.Absent, and equality and hashing follow that value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class PinotCapabilitiesZeroItemsSectionInput(
  public val base: Optional<ControllerCharacteristics?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesZeroItemsSectionInput) return false

    // Absent and Present(null) compare unequal here, so an omitted field and an explicit null are
    // different inputs.
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesZeroItemsSectionInput(base=${base})"
}
