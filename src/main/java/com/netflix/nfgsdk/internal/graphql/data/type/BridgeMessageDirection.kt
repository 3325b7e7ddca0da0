/*
 * Holds an optional ProfileGuid, capabilitiesByEntityTreatment, and an optional Int,
 * maxTotalEntities; unlike most neighbouring types its constructor is public, so callers build it
 * directly, and BridgeMessageReceived wraps it as its base.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class BridgeMessageDirection(
  val capabilitiesByEntityTreatment: Optional<ProfileGuid> = Optional.Absent,
  val maxTotalEntities: Optional<Int> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BridgeMessageDirection) return false
    if (capabilitiesByEntityTreatment != other.capabilitiesByEntityTreatment) return false
    if (maxTotalEntities != other.maxTotalEntities) return false
    return true
  }

  /**
   * Mixes both field hashes, so hashes 4 and 10 give 31*4+10 = 134.
   */
  override fun hashCode(): Int {
    var result = capabilitiesByEntityTreatment.hashCode()
    result = 31 * result + maxTotalEntities.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesSectionTreatmentBaseInput(capabilitiesByEntityTreatment=" +
        capabilitiesByEntityTreatment + ", maxTotalEntities=" + maxTotalEntities + ")"
  }
}
