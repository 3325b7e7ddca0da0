/*
 * Describes a GraphQL object type, named through a string-table lookup, that implements the one
 * interface ServePlayerAutoGenHandle.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

public class getCheckpointNumber {
  public companion object {
    public val `objectType`: ObjectType = ObjectType(
      name = StringTable7.decodeString4(13931),
      implements = listOf(
        ServePlayerAutoGenHandle.type,
      )
    )
  }
}
