/*
 * Wraps one optional base value and gives value-based equals and hashCode driven only by that
 * field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class CloudSaveWriteType(
  val base: Optional<BridgeMessageDirection> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CloudSaveWriteType) return false
    // Absent and Present are different Optional states, so an instance left at the default never
    // equals one built with Optional.Present(null).
    if (base != other.base) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesMultiHeadlineSectionTreatmentInput(" +
      "base=$base" +
      ")"
}
