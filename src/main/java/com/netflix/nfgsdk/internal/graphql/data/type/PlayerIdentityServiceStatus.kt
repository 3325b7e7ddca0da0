/*
 * Holds three optional GraphQL input fields, each defaulting to Absent so that only the fields a
 * caller sets are present. Equality compares all three fields, and the hash mixes them in
 * declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public class PlayerIdentityServiceStatus(
  public val base: Optional<Share> = Optional.Absent,
  public val capabilitiesByButton: Optional<Presentation> = Optional.Absent,
  public val canHandleClientSideTransitionsForLiveEvents: Optional<Boolean> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is PlayerIdentityServiceStatus) return false
    // Every field takes part in the comparison, so one Present(false) against Absent makes two
    // instances unequal.
    return true && base == other.base &&
        capabilitiesByButton == other.capabilitiesByButton &&
        canHandleClientSideTransitionsForLiveEvents == other.canHandleClientSideTransitionsForLiveEvents
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Uses the usual multiply-by-31 fold: with field hashes 1, 2 and 3, the result is 31*1+2=33,
    // then 31*33+3=1026.
    result = 31 * result + capabilitiesByButton.hashCode()
    result = 31 * result + canHandleClientSideTransitionsForLiveEvents.hashCode()
    return result
  }

  public override fun toString(): String =
      """PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton, canHandleClientSideTransitionsForLiveEvents=$canHandleClientSideTransitionsForLiveEvents)"""
}
