/*
 * Describes the object type ab67034_PinotVerticalClipTallSectionTreatment, which implements only
 * ServePlayerAutoGenHandle.type, the interface it shares with the my-list and opt-in section
 * treatments.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object VerticalClipTallSectionTreatmentType {
  val type: ObjectType =
      ObjectType(
          name = "ab67034_PinotVerticalClipTallSectionTreatment",
          implements = listOf(
              ServePlayerAutoGenHandle.type
          )
      )
      
  object Accessor {
    fun type(): ObjectType = VerticalClipTallSectionTreatmentType.type
  }
}
