package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * IrmaCapabilitiesSuggestionEntityTreatmentInput
 */
data class IrmaCapabilitiesSuggestionEntityTreatmentInput(
  val base: Optional<Share?> = Optional.Absent
)
