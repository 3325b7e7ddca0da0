/*
 * Holds, as a GraphQL input object, an optional and nullable list of nullable
 * PlayerAccessGuestTransferError values, and it defaults to Optional.Absent so the field is left
 * out unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class PinotCapabilitiesButtonBaseInput(
  public val canHandleActions: Optional<List<PlayerAccessGuestTransferError?>?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesButtonBaseInput) return false

    // This compares the Optional wrappers, so Absent and Present(null) count as different inputs.
    if (canHandleActions != other.canHandleActions) return false

    return true
  }

  override fun hashCode(): Int = canHandleActions.hashCode()

  override fun toString(): String = "PinotCapabilitiesButtonBaseInput(canHandleActions=${canHandleActions})"
}
