/*
 * Declares a GraphQL object type whose name comes from a string-table call and which implements
 * only Stat.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterB

public class EndCursor {
  public companion object {
    public val type: ObjectType = ObjectType(
          name = StringTableAdapterB.decrypt(13968),
          implements = listOf(Stat.type)
        )
  }
}
