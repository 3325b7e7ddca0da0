/*
 * Describes a GraphQL object type that implements the same two interfaces as getCheckpointDesc,
 * but looks up its name in a different string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

public class getCheckpointType {
  public companion object {
    public val `objectType`: ObjectType = ObjectType(
      name = StringTable6.decodeString1(13935),
      implements = listOf(
        PreferredLanguageSetCached.type,
        onProfileUpdated.CompositeMetrics(),
      )
    )
  }
}
