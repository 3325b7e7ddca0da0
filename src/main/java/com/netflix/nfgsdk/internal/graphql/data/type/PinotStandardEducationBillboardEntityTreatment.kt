/*
 * Declares an Apollo object type with four implements entries: three read from other types'
 * companion fields and one produced by calling setPreferredLanguage.set() during companion
 * initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotStandardEducationBillboardEntityTreatment {
  companion object {
    val metric: ObjectType = ObjectType(
      name = "PinotStandardEducationBillboardEntityTreatment",
      implements = listOf(RequestPlayerAccess.type, AlertPresented.type,
      ServerElementSectionDataSingleItemSectionData.type,
      setPreferredLanguage.set())
    )
  }
}
