/*
 * Describes PinotShortBoxshotEntityTreatment, whose interface list mixes the property
 * SignedOut.type with values returned by calls; all of them are evaluated once, when the object
 * first initializes, and Accessor.type() returns that same descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ShortBoxshotEntityTreatmentType {
  /**
   * Three interfaces; setPreferredLanguage.set() is also implemented by
   * CategoricalChipEntityTreatmentType.
   */
  val type: ObjectType =
      ObjectType(
          name = "PinotShortBoxshotEntityTreatment",
          implements = listOf(
              SignedOut.type,onStartSession.putMetric.putMetric(),setPreferredLanguage.set()
          )
      )
      
  object Accessor {
    fun type(): ObjectType = ShortBoxshotEntityTreatmentType.type
  }
}
