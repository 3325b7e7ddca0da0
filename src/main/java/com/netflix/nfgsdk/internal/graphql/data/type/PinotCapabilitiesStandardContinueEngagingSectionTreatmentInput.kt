/*
 * Input with one optional field, which is left out of the request while Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesStandardContinueEngagingSectionTreatmentInput(
  val base: Optional<BridgeMessageDirection?> = Optional.Absent
)
