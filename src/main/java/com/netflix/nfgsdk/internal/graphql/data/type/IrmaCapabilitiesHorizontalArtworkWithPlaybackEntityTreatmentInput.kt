package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * IrmaCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput
 */
data class IrmaCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput(
  val base: Optional<Share?> = Optional.Absent
)
