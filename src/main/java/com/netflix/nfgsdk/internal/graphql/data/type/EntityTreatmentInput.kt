/*
 * Wraps an optional Share as a GraphQL input object with value equality, so equals and hashCode
 * depend only on base.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class EntityTreatmentInput(
    val base: Optional<Share> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EntityTreatmentInput) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String =
      "PinotCapabilitiesStandardContinueGameplayEntityTreatmentInput(base=$base)"
}
