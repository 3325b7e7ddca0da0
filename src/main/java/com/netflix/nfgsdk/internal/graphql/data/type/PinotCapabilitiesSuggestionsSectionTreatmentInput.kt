/*
 * Input with one field: Present(null) sends an explicit null, and Absent sends nothing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesSuggestionsSectionTreatmentInput(
  val base: Optional<BridgeMessageDirection?> = Optional.Absent
)
