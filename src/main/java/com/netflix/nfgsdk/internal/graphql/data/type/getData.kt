/*
 * Holds an interface-free GraphQL object type descriptor whose name comes from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

public class getData {
  public companion object {
    public val `objectType`: ObjectType = ObjectType(
      name = StringTable8.decodeString1(6935)
    )
  }
}
