package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

/**
 * No instance members; the companion ObjectType is the whole content of this type.
 */
public class GameTermination {
  public companion object {
    // name is decoded from the string table
    public val metric: ObjectType = ObjectType(
        name = StringTable6.decodeString2(13906),
    )
  }
}
