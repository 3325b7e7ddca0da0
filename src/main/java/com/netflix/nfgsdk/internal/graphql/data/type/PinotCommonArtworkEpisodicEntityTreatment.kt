package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotCommonArtworkEpisodicEntityTreatment {
  companion object {
    /**
     * Declares the same four interfaces as PinotStandardCloudAppIconEntityTreatment, and each
     * entry runs once at companion initialization.
     */
    public val type: ObjectType = ObjectType(
      name = "PinotCommonArtworkEpisodicEntityTreatment",
      implements = listOf(
          SignedOut.set.getMetric(),
          onStartSession.putMetric.putMetric(),
          ServerElementSectionDataSingleItemSectionData.CompositeMetrics.set(),
          setPreferredLanguage.CompositeMetrics.set()
      )
    )
  }
}
