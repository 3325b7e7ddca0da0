/*
 * Wraps one optional base field as a GraphQL input, omitted from the request while it stays
 * Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput(
  val base: Optional<Share?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput) return false

    if (this.base != other.base) return false

    return true
  }

  /**
   * The hash is just base's hash, which keeps it consistent with equals, since that compares only
   * base.
   */
  override fun hashCode(): Int {
    var __result = base.hashCode()
    return __result
  }

  override fun toString(): String = "PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput(base=$base)"
}
