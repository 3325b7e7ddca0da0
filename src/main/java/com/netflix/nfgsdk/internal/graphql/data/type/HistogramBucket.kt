package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable6

public class HistogramBucket {
  /**
   * Decoding runs during class initialization, so a throw there surfaces as an initialization
   * error.
   */
  public companion object {
    // name is decoded from the string table
    public val metric: ObjectType = ObjectType(
        name = StringTable6.decodeString5(14052),
    )
  }
}
