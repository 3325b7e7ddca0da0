package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterC

public class GetPlayerIdentitiesResponse {
  /**
   * Listed as the first member of the GetPlayerIdentitiesRequest union.
   */
  public companion object {
    // name is decoded from the string table
    public val metric: ObjectType = ObjectType(
        name = StringTableAdapterC.decodeString1(6671),
    )
  }
}
