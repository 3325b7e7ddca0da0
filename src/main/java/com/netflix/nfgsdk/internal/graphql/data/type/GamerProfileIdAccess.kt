package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

public class GamerProfileIdAccess {
  /**
   * The descriptor is built once at companion initialization and shared by all callers.
   */
  public companion object {
    // name is decoded from the string table
    public val metric: ObjectType = ObjectType(
        name = StringTable7.decodeString1(13901),
    )
  }
}
