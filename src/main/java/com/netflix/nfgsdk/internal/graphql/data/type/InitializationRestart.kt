/*
 * Holds a share value and a list of handled actions as Optional inputs, with value-based equals,
 * hashCode and toString; the full constructor is public, so either field can be set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public class InitializationRestart(
  public val share: Optional<Share> = Optional.Absent,
  public val canHandleActions: Optional<List<PlayerAccessGuestTransferError>> = Optional.Absent,
) {
  public constructor() : this(share = Optional.Absent, canHandleActions = Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InitializationRestart) return false
    if (share != other.share) return false
    if (canHandleActions != other.canHandleActions) return false
    return true
  }

  override fun hashCode(): Int {
    var result = share.hashCode()
    // Gives 31 * share.hashCode() + canHandleActions.hashCode(), so the same two hashes in swapped
    // fields usually give a different result.
    result = 31 * result + canHandleActions.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesAppIconEntityTreatmentInput(base=$share, " +
          "canHandleActions=$canHandleActions)"
}
