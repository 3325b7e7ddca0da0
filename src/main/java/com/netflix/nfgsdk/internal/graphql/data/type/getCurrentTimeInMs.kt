/*
 * Declares a GraphQL object type descriptor named through a string table, with no implemented
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable5

public class getCurrentTimeInMs {
  public companion object {
    public val `objectType`: ObjectType = ObjectType(
      name = StringTable5.decodeString2(9969)
    )
  }
}
