/*
 * Describes GraphQL object PinotNavigateToAppStoreAction as implementing two interface types, the
 * same pair that PinotStartGameAction and PinotNavigateToCollectionAction list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object PinotNavigateToAppStoreAction {
  val type: ObjectType = ObjectType("PinotNavigateToAppStoreAction", implements = listOf(PreferredLanguageSetCached.type,
      onProfileUpdated.CompositeMetrics()))
}
