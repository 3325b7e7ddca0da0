/*
 * Wraps a single optional base field defaulting to Optional.Absent when not supplied.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput(
  val base: Optional<Share> = Optional.Absent
)
