/*
 * Input wrapper with one optional field that defaults to Absent, so it is left out unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class RegisterForPushNotifications(
  val base: Optional<BridgeMessageDirection> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesEclipseMediumSectionTreatmentInput(base=$base)"
}
