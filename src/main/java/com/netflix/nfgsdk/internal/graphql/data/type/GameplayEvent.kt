package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable9

public class GameplayEvent {
  /**
   * This descriptor is also listed as a member of the GameHeartbeat union.
   */
  public companion object {
    // name is decoded from the string table
    public val metric: ObjectType = ObjectType(
        name = StringTable9.decodeString7(7235),
    )
  }
}
