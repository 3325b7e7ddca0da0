package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Only base can be set, and when left Absent it is dropped from the sent input.
 */
data class Log(
  val base: Optional<Share?> = Optional.Absent,
) {
  // Named after the GraphQL input type rather than this class.
  override fun toString(): String =
    "PinotCapabilitiesBoxShotEntityTreatmentInput(base=" + base + ")"
}
