/*
 * Declares a GraphQL object type that implements no interfaces, and its name comes from a
 * string-table call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

public class Handle {
  public companion object {
    public val type: ObjectType = ObjectType(
          name = StringTableAdapterD.decrypt(11908)
        )
  }
}
