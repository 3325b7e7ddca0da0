/*
 * Carries one optional field that defaults to Optional.Absent. Two instances are equal exactly
 * when those fields are equal, and the hash is that field's own hash.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class OpenView(
  val base: Optional<BridgeMessageDirection> = Optional.Absent
)
{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OpenView) return false
    val view = other

    if (base != view.base) return false

    return true
  }

  override fun hashCode(): Int {
      return base.hashCode()
  }

  override fun toString(): String {
      return "PinotCapabilitiesEclipseSmallSectionTreatmentInput(base=$base)"
  }
}
