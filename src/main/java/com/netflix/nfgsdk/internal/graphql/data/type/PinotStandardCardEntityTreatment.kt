/*
 * Declares the PinotStandardCardEntityTreatment schema object with the same two interface entries,
 * in order, as PinotPlayGameBillboardEntityTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotStandardCardEntityTreatment {
  companion object {
    public val type: ObjectType = ObjectType(
      name = "PinotStandardCardEntityTreatment",
      implements = listOf(
          AlertPresented.type,
          setPreferredLanguage.set()
      )
    )
  }
}
