/*
 * Declares the PinotPlayGameBillboardEntityTreatment schema object implementing
 * AlertPresented.type and the entry from setPreferredLanguage.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotPlayGameBillboardEntityTreatment {
  companion object {
    public val type: ObjectType = ObjectType(
      name = "PinotPlayGameBillboardEntityTreatment",
      implements = listOf(AlertPresented.type, setPreferredLanguage.set())
    )
  }
}
