package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotStandardEpisodicEntityTreatmentType {
  public companion object {
    /**
     * Four interfaces, a superset of the three listed for
     * PinotTitleCardWithCharacterEntityTreatment.
     */
    public val type: ObjectType = ObjectType("PinotStandardEpisodicEntityTreatment", implements = listOf(SignedOut.set.getMetric(), onStartSession.putMetric.putMetric(), ServerElementSectionDataSingleItemSectionData.CompositeMetrics.set(), setPreferredLanguage.CompositeMetrics.set()))
  }
}
