/*
 * Input whose single field defaults to Absent and is then not sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesStandardEpisodicEntityTreatmentInput(
  val base: Optional<Share?> = Optional.Absent
)
