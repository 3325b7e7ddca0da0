package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Input object whose fields are all optional.
 *
 * @param base property of this input field
 */
data class PinotCapabilitiesTextButtonWithChevronSectionTreatmentInput(
  val base: Optional<BridgeMessageDirection> = Optional.Absent
)
