/*
 * Input with one optional base field, which defaults to Absent and is then omitted.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesVerticallyOrderedMultiRowSectionTreatmentInput(
  val base: Optional<BridgeMessageDirection> = Optional.Absent
)
