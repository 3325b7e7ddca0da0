/*
 * Wraps a single optional base field as a GraphQL input value, and equality, hashing and text form
 * all depend on that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class PinotCapabilitiesStandardCloudAppIconEntityTreatmentInput(
  val base: Optional<Share?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesStandardCloudAppIconEntityTreatmentInput) return false

    // Optional.Absent and Optional.Present(null) compare unequal, so an omitted base differs from
    // an explicit null.
    if (this.base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    var __result = base.hashCode()
    return __result
  }

  override fun toString(): String = "PinotCapabilitiesStandardCloudAppIconEntityTreatmentInput(base=$base)"
}
