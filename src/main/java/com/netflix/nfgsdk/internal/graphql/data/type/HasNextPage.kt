/*
 * Declares a GraphQL object type without interfaces, and its name comes from a string-table call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

public class HasNextPage {
  public companion object {
    public val type: ObjectType = ObjectType(
          name = StringTable1.decrypt(10333)
        )
  }
}
