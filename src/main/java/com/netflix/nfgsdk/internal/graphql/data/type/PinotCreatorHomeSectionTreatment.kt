/*
 * Declares the GraphQL object type PinotCreatorHomeSectionTreatment, whose single implemented
 * interface is ServePlayerAutoGenHandle.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotCreatorHomeSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType("PinotCreatorHomeSectionTreatment",
        implements = listOf(ServePlayerAutoGenHandle.type))
  }
}
