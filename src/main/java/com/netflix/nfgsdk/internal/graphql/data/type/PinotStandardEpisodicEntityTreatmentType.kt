/*
 * Describes the PinotStandardEpisodicEntityTreatment object type with four implemented interfaces:
 * SignedOut.type, the result of onStartSession.putMetric.putMetric(),
 * ServerElementSectionDataSingleItemSectionData.type and setPreferredLanguage.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotStandardEpisodicEntityTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType("PinotStandardEpisodicEntityTreatment", implements = listOf(SignedOut.type, onStartSession.putMetric.putMetric(), ServerElementSectionDataSingleItemSectionData.type, setPreferredLanguage.set()))
  }
}
