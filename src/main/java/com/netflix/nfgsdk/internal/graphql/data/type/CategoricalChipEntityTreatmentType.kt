/*
 * Describes the object type PinotStandardCategoricalChipEntityTreatment with two interfaces,
 * obtained from component6.set.getMetric() and setPreferredLanguage.set() once, when the object
 * first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object CategoricalChipEntityTreatmentType {
  val type: ObjectType =
      ObjectType(
          name = "PinotStandardCategoricalChipEntityTreatment",
          implements = listOf(
              component6.set.getMetric(),setPreferredLanguage.set()
          )
      )
      
  object Accessor {
    fun type(): ObjectType = CategoricalChipEntityTreatmentType.type
  }
}
