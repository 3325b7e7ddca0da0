/*
 * Carries two optional input fields; each defaults to Absent, so callers set only the fields they
 * need.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class Ab67034_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput(
  val base: Optional<Share> = Optional.Absent,
  val capabilitiesByButton: Optional<Presentation> = Optional.Absent
)
