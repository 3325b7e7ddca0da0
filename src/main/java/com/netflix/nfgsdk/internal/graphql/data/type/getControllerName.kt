/*
 * Describes an interface-free GraphQL object type whose name is read from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable4

public class getControllerName {
  public companion object {
    public val `objectType`: ObjectType = ObjectType(
      name = StringTable4.decodeString5(6715)
    )
  }
}
