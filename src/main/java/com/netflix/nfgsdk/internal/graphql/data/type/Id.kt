/*
 * Declares a GraphQL object type without interfaces, and its name comes from a string-table call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

public class Id {
  public companion object {
    public val type: ObjectType = ObjectType(
          name = StringTableAdapterC.lookup(6540)
        )
  }
}
