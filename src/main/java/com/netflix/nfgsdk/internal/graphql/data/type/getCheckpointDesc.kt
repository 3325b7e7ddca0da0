/*
 * Describes a GraphQL object type that implements two interfaces; its name is resolved from a
 * string table once, during class initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

public class getCheckpointDesc {
  public companion object {
    public val `objectType`: ObjectType = ObjectType(
      name = StringTableAdapterC.decodeString3(68),
      implements = listOf(
        PreferredLanguageSetCached.type,
        onProfileUpdated.CompositeMetrics(),
      )
    )
  }
}
