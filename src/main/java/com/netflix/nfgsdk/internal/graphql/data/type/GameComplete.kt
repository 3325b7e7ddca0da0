package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

public class GameComplete {
  /**
   * The name is decoded once at class initialization, not on each access.
   */
  public companion object {
    // name is decoded from the string table
    public val metric: ObjectType = ObjectType(
        name = StringTable7.decodeString4(12895),
    )
  }
}
