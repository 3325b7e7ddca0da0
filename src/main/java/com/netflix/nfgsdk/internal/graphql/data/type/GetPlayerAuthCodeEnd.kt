package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterD

public class GetPlayerAuthCodeEnd {
  /**
   * Referenced as a member of the GetPlayerAuthCode union's possible types.
   */
  public companion object {
    // name is decoded from the string table
    public val metric: ObjectType = ObjectType(
        name = StringTableAdapterD.decodeString5(7175),
    )
  }
}
