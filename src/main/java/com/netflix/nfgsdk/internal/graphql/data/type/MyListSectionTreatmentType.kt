/*
 * Describes the object type PinotMyListSectionTreatment, which implements only
 * ServePlayerAutoGenHandle.type, the interface that the opt-in and vertical-clip section
 * treatments also implement.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object MyListSectionTreatmentType {
  val type: ObjectType =
      ObjectType(
          name = "PinotMyListSectionTreatment",
          implements = listOf(
              ServePlayerAutoGenHandle.type
          )
      )
      
  object Accessor {
    fun type(): ObjectType = MyListSectionTreatmentType.type
  }
}
