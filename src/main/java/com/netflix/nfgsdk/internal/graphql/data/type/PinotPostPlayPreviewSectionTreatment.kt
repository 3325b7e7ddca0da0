/*
 * Declares this schema object type as implementing one type, taken from ServePlayerAutoGenHandle's
 * companion type field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotPostPlayPreviewSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType(name = "PinotPostPlayPreviewSectionTreatment", implements = listOf(ServePlayerAutoGenHandle.type))
  }
}
