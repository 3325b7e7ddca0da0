/*
 * Input with two fields, each left out of the request until it is set to Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesStandardSectionTreatmentInput(
  val base: Optional<BridgeMessageDirection?> = Optional.Absent,
  val canHandleBackgroundKinds: Optional<List<PreferredLanguageSet>> = Optional.Absent
)
