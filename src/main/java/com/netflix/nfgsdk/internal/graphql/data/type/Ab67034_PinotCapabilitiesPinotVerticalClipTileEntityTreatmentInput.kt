package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Input object whose fields are all optional.
 *
 * @param base property of this input field
 * @param capabilitiesByButton property of this input field
 */
data class Ab67034_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput(
  val base: Optional<Share> = Optional.Absent,
  val capabilitiesByButton: Optional<Presentation> = Optional.Absent
)
