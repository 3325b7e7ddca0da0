/*
 * Holds an optional BridgeMessageDirection input field, and two instances count as equal exactly
 * when their base values are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class ActionTracked(
  val base: Optional<BridgeMessageDirection> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesCreatorHomeSectionTreatmentInput(base=$base)"

  /**
   * Uses base's own hash, which keeps it consistent with equals.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionTracked) return false
    if (base != other.base) return false
    return true
  }
}
