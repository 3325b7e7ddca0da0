/*
 * Describes the GraphQL object type PinotNavigateToFriendsAction. Its interface list is built from
 * the same two sources as PinotNavigateToAppStoreSheetAction's, and type returns the one shared
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotNavigateToFriendsAction {
  public companion object {
    private val objectType: ObjectType = ObjectType(
      name = "PinotNavigateToFriendsAction",
      implements = listOf(PreferredLanguageSetCached.type,
          onProfileUpdated.CompositeMetrics())
    )

    public val type: ObjectType
      get() = objectType
  }
}
