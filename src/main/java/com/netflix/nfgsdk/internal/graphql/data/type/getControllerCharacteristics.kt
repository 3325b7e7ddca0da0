/*
 * Describes a GraphQL object type that implements no interfaces and whose name is fetched from a
 * string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

public class getControllerCharacteristics {
  public companion object {
    public val `objectType`: ObjectType = ObjectType(
      name = StringTableAdapterC.decodeString5(7108)
    )
  }
}
