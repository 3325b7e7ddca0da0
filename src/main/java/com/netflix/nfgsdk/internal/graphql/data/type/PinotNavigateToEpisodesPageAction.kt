/*
 * Describes GraphQL object PinotNavigateToEpisodesPageAction with the same three interface types,
 * in the same order, as the display-page action.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object PinotNavigateToEpisodesPageAction {
  val type: ObjectType = ObjectType("PinotNavigateToEpisodesPageAction", implements = listOf(PreferredLanguageSetCached.type,
      onProfileUpdated.CompositeMetrics(), resetPreferredLanguage.CompositeMetrics()))
}
