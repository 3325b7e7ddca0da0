package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

public class GameTrackingInfo {
  /**
   * The descriptor is a companion val, created once when the class initializes.
   */
  public companion object {
    // name is decoded from the string table
    public val metric: ObjectType = ObjectType(
        name = StringTable1.decodeString3(9480),
    )
  }
}
