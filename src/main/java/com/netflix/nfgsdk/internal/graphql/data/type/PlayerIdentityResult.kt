/*
 * Holds one optional input field, `base` of type Share, defaulting to Absent so an omitted value
 * stays unset, with equality and hashing taken from that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public class PlayerIdentityResult(
  public val base: Optional<Share> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is PlayerIdentityResult) return false
    // Two instances are equal only if both `base` values are Absent, or both are Present with
    // equal contents.
    return true && base == other.base
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  public override fun toString(): String =
      "PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput(base=$base)"
}
