/*
 * Describes a GraphQL object type whose single interface is ServePlayerAutoGenHandle.type, the
 * same as getCheckpointNumber, but with a different name lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

public class getDeepLinksApi {
  public companion object {
    public val `objectType`: ObjectType = ObjectType(
      name = StringTableAdapterA.decodeString4(13950),
      implements = listOf(
        ServePlayerAutoGenHandle.type,
      )
    )
  }
}
