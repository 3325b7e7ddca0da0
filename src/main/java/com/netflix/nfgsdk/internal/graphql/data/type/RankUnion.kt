/*
 * Declares an Apollo union descriptor, named by a string-table lookup, with two member object
 * types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable4

public class RankUnion {
  public companion object {
    public val type: UnionType = UnionType(StringTable4.decode(14008), FetchDirection.type,
        LeaderboardEntry.type)
  }
}
