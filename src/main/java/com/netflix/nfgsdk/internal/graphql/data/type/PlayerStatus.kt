/*
 * Holds one optional input field, `base` of type Share, defaulting to Absent. Equality, hashing
 * and toString depend only on that field, so two instances with equal `base` values are
 * interchangeable.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public class PlayerStatus(
  public val base: Optional<Share> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is PlayerStatus) return false
    return true && base == other.base
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  public override fun toString(): String =
      """PinotCapabilitiesPostPlayStandardTileEntityTreatmentInput(base=$base)"""
}
