/*
 * Carries one optional GraphQL input field, base, and compares and hashes instances by that value,
 * not by identity.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class Action(
  val base: Optional<Share> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput(base=$base)"

  /**
   * The hash depends only on base, as equals does, so equal instances hash alike.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Action) return false
    if (base != other.base) return false
    return true
  }
}
