/*
 * Input wrapper holding one optional base field; while it stays Optional.Absent, Apollo leaves it
 * out of the serialized input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public data class getCommand(
  public val base: Optional<BridgeMessageDirection> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesEclipseMediumGamesSectionTreatmentInput(base=$base)"
}
