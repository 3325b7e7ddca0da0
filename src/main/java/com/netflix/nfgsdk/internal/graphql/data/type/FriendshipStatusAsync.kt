/*
 * Wraps one optional base value; equality, hashing and the text form are all derived from that
 * single field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * base defaults to Optional.Absent, which Apollo leaves out of serialized input, unlike
 * Optional.Present(null), which sends an explicit null.
 */
public class FriendshipStatusAsync(
  public val base: Optional<BridgeMessageDirection?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FriendshipStatusAsync) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput(base=" + base + ")"
  }
}
