/*
 * Holds a single Apollo ObjectType descriptor, named by looking up a string table index.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTableAdapterA

public class LeaderboardInfo {
  public companion object {
    public val type: ObjectType = ObjectType(name = StringTableAdapterA.getString(7136))
  }
}
