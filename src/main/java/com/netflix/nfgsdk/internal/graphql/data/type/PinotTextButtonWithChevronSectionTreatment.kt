/*
 * Object type descriptor whose only interface is ServePlayerAutoGenHandle.type, held in the
 * companion so it is built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotTextButtonWithChevronSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType(
      name = "PinotTextButtonWithChevronSectionTreatment",
      implements = listOf(ServePlayerAutoGenHandle.type))
  }
}
