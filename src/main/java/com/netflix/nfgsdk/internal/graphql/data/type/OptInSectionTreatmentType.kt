/*
 * Describes the object type CREX_PinotOptInSectionTreatment, which implements only
 * ServePlayerAutoGenHandle.type; the descriptor is built once and Accessor.type() returns that
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object OptInSectionTreatmentType {
  val type: ObjectType =
      ObjectType(
          name = "CREX_PinotOptInSectionTreatment",
          implements = listOf(
              ServePlayerAutoGenHandle.type
          )
      )
      
  object Accessor {
    fun type(): ObjectType = OptInSectionTreatmentType.type
  }
}
