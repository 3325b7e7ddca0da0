/*
 * Describes the GraphQL object type PinotNavigateToAppStoreSheetAction with two implemented
 * interfaces. The companion builds it once, and type returns that same instance on every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class PinotNavigateToAppStoreSheetAction {
  public companion object {
    private val objectType: ObjectType = ObjectType(
      name = "PinotNavigateToAppStoreSheetAction",
      implements = listOf(PreferredLanguageSetCached.type,
          onProfileUpdated.CompositeMetrics())
    )

    public val type: ObjectType
      get() = objectType
  }
}
