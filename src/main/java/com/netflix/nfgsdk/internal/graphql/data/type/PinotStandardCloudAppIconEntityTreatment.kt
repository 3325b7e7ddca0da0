/*
 * Declares the PinotStandardCloudAppIconEntityTreatment schema object with four interface entries;
 * two are shared type fields and two come from calls at initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotStandardCloudAppIconEntityTreatment {
  companion object {
    public val type: ObjectType = ObjectType(
      name = "PinotStandardCloudAppIconEntityTreatment",
      implements = listOf(
          SignedOut.type,
          onStartSession.putMetric.putMetric(),
          ServerElementSectionDataSingleItemSectionData.type,
          setPreferredLanguage.set()
      )
    )
  }
}
