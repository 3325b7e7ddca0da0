/*
 * Declares a GraphQL object type that implements no interfaces, and its name comes from a
 * string-table call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

public class EventMostDerivedType {
  public companion object {
    public val type: ObjectType = ObjectType(
          name = StringTable7.decrypt(6932)
        )
  }
}
