/*
 * Describes GraphQL object PinotNavigateToDisplayPageAction as implementing the two-interface
 * navigate-action pair plus resetPreferredLanguage.CompositeMetrics(), matching the episodes-page
 * action.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object PinotNavigateToDisplayPageAction {
  val type: ObjectType = ObjectType("PinotNavigateToDisplayPageAction",
      implements = listOf(PreferredLanguageSetCached.type, onProfileUpdated.CompositeMetrics(),
      resetPreferredLanguage.CompositeMetrics()))
}
