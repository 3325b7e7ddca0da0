/*
 * Declares a GraphQL object type without interfaces, and its name comes from a string-table call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

public class ExclusiveSession {
  public companion object {
    public val type: ObjectType = ObjectType(
          name = StringTable1.resolve(9970)
        )
  }
}
