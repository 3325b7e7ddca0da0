package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * The section-treatment capabilities a section's base input carries (schema input
 * PinotCapabilitiesBySectionTreatmentInput): the treatments the SDK's discovery request sets and its
 * renderers draw, standard, multi-headline and billboard.
 */
data class createSessionEndedEvent(
  val directionList: Optional<PinotCapabilitiesStandardSectionTreatmentInput?> = Optional.Absent,
  val cloudSaveWriteType: Optional<CloudSaveWriteType?> = Optional.Absent,
  val webBridgeInit: Optional<WebBridgeInit?> = Optional.Absent,
) {
  override fun toString(): String =
    "PinotCapabilitiesBySectionTreatmentInput(pinotStandard=$directionList, pinotMultiHeadline=$cloudSaveWriteType" +
      ", pinotBillboard=$webBridgeInit)"
}
