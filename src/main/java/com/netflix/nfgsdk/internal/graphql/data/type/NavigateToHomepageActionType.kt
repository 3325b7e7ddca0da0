/*
 * Describes the object type PinotMessagingNavigateToHomepageAction with two interfaces,
 * PreferredLanguageSetCached.type and onProfileUpdated.CompositeMetrics(), the same pair that
 * NavigateToMyListTabActionType declares.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object NavigateToHomepageActionType {
  val type: ObjectType =
      ObjectType(
          name = "PinotMessagingNavigateToHomepageAction",
          implements = listOf(
              PreferredLanguageSetCached.type,onProfileUpdated.CompositeMetrics()
          )
      )
      
  object Accessor {
    fun type(): ObjectType = NavigateToHomepageActionType.type
  }
}
