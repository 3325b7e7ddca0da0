/*
 * Holds one optional BridgeMessageDirection as base, with value equality decided by that field
 * only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class NavigationLevel(
  val base: Optional<BridgeMessageDirection> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigationLevel) return false

    if (base != other.base) return false

    return true
  }

  /**
   * The hash comes from base alone, matching equals, so equal instances hash alike.
   */
  override fun hashCode(): Int =
      base.hashCode()

  override fun toString(): String = "PinotCapabilitiesBannerSectionTreatmentInput(base=$base)"
}
