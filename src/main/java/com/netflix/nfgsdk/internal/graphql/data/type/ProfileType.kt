/*
 * Describes the object type Profile, which implements the one interface
 * NetflixAccessButtonRequest.type that RankedBoxshotEntityTreatmentType also lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ProfileType {
  val type: ObjectType =
      ObjectType(
          name = "Profile",
          implements = listOf(
              NetflixAccessButtonRequest.type
          )
      )
      
  object Accessor {
    fun type(): ObjectType = ProfileType.type
  }
}
