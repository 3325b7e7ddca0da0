/*
 * Describes GraphQL object PinotNavigateToCollectionAction with the same two interface types as
 * PinotNavigateToAppStoreAction and PinotStartGameAction.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object PinotNavigateToCollectionAction {
  val type: ObjectType = ObjectType("PinotNavigateToCollectionAction",
      implements = listOf(PreferredLanguageSetCached.type, onProfileUpdated.CompositeMetrics()))
}
