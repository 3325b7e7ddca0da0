/*
 * Builds an Apollo ObjectType whose only implements entry is read from
 * ServePlayerAutoGenHandle.type at companion initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotProfileSectionTreatment {
  companion object {
    val metric: ObjectType = ObjectType(
      name = "PinotProfileSectionTreatment",
      implements = listOf(ServePlayerAutoGenHandle.type)
    )
  }
}
