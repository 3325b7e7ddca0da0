package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable1

public class GameplayStop {
  /**
   * Declares no implemented interfaces, so only its own name identifies the type.
   */
  public companion object {
    // name is decoded from the string table
    public val metric: ObjectType = ObjectType(
        name = StringTable1.decodeString1(6695),
    )
  }
}
