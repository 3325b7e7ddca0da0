/*
 * Declares the PinotMultiColumnWithChevronSectionTreatment schema object with
 * ServePlayerAutoGenHandle.type as its single interface, as PinotSmallSectionTreatment also does.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotMultiColumnWithChevronSectionTreatment {
  companion object {
    public val type: ObjectType = ObjectType(
      name = "PinotMultiColumnWithChevronSectionTreatment",
      implements = listOf(
          ServePlayerAutoGenHandle.type
      )
    )
  }
}
