/*
 * Wraps one optional value that defaults to Optional.Absent, so leaving it out is not equal to
 * passing a present value. Equality and hashing depend only on that value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class NotificationSource(
  val base: Optional<BridgeMessageDirection> = Optional.Absent
)
{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationSource) return false
    val source = other

    if (base != source.base) return false

    return true
  }

  override fun hashCode(): Int {
      return base.hashCode()
  }

  override fun toString(): String {
      return "PinotCapabilitiesPostPlayPreviewSectionTreatmentInput(base=$base)"
  }
}
