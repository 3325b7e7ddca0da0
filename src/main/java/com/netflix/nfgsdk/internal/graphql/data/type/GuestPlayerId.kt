/*
 * Declares a GraphQL object type, named through a string-table call, that implements only
 * ServePlayerAutoGenHandle.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

public class GuestPlayerId {
  public companion object {
    public val type: ObjectType = ObjectType(
          name = StringTable8.lookup(13994),
          implements = listOf(ServePlayerAutoGenHandle.type)
        )
  }
}
