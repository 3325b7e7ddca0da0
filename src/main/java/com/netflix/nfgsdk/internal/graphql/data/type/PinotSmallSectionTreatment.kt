/*
 * Declares the PinotSmallSectionTreatment schema object, whose only interface entry is
 * ServePlayerAutoGenHandle.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotSmallSectionTreatment {
  companion object {
    public val type: ObjectType = ObjectType(
      name = "PinotSmallSectionTreatment",
      implements = listOf(
          ServePlayerAutoGenHandle.type
      )
    )
  }
}
