/*
 * Describes the object type PinotSuggestionEntityTreatment with no declared interfaces;
 * Accessor.type() returns the single shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object SuggestionEntityTreatmentType {
  val type: ObjectType =
      ObjectType(
          name = "PinotSuggestionEntityTreatment",
      )
      
  object Accessor {
    fun type(): ObjectType = SuggestionEntityTreatmentType.type
  }
}
