/*
 * Carries one optional base input field, and equals, hashCode and toString each read only that
 * field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class PinotCapabilitiesSuggestionEntityTreatmentInput(
  val base: Optional<Share?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Instances of any other class, including sibling inputs with the same shape, are never equal
    // to this one.
    if (other !is PinotCapabilitiesSuggestionEntityTreatmentInput) return false

    if (this.base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    var __result = base.hashCode()
    return __result
  }

  override fun toString(): String = "PinotCapabilitiesSuggestionEntityTreatmentInput(base=$base)"
}
