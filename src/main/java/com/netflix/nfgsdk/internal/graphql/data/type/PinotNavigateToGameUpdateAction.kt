package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * This lists the same interfaces as PinotNavigateToGamesPageAction, plus
 * resetPreferredLanguage.CompositeMetrics() as a third.
 */
class PinotNavigateToGameUpdateAction {
  companion object {
    val type: ObjectType = ObjectType(
      name = "PinotNavigateToGameUpdateAction",
      implements = listOf(PreferredLanguageSetCached.type,
      onProfileUpdated.CompositeMetrics(),
      resetPreferredLanguage.CompositeMetrics()))
  }
}
