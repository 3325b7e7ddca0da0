/*
 * Holds one optional input value, base, and gives the class value semantics, so two instances with
 * equal base values compare equal and produce the same hash.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public class FriendshipStatus(
  public val base: Optional<Share?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FriendshipStatus) return false

    // Optional.Absent and Optional.Present(null) are unequal, so an omitted base never equals an
    // explicit null.
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesPausedPlaybackAdEntityTreatmentInput(base=" + base + ")"
  }
}
