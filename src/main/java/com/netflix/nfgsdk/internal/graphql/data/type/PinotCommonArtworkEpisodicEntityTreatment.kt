/*
 * Declares the PinotCommonArtworkEpisodicEntityTreatment schema object with four interfaces,
 * listing the same entries in the same order as PinotStandardCloudAppIconEntityTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotCommonArtworkEpisodicEntityTreatment {
  companion object {
    public val type: ObjectType = ObjectType(
      name = "PinotCommonArtworkEpisodicEntityTreatment",
      implements = listOf(
          SignedOut.type,
          onStartSession.putMetric.putMetric(),
          ServerElementSectionDataSingleItemSectionData.type,
          setPreferredLanguage.set()
      )
    )
  }
}
