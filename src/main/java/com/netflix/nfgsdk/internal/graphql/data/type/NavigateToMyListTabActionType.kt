/*
 * Describes the object type PinotNavigateToMyListTabAction, declaring the same two interfaces in
 * the same order as NavigateToHomepageActionType; Accessor.type() returns this one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object NavigateToMyListTabActionType {
  val type: ObjectType =
      ObjectType(
          name = "PinotNavigateToMyListTabAction",
          implements = listOf(
              PreferredLanguageSetCached.type,onProfileUpdated.CompositeMetrics()
          )
      )
      
  object Accessor {
    fun type(): ObjectType = NavigateToMyListTabActionType.type
  }
}
