package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

public class GuestModeSetupEnd {
  /**
   * Name-only descriptor with no implemented interfaces declared.
   */
  public companion object {
    // name is decoded from the string table
    public val metric: ObjectType = ObjectType(
        name = StringTable6.decodeString2(14059),
    )
  }
}
