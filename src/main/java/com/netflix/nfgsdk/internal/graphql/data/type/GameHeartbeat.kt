/*
 * Declares a GraphQL union whose possible members are the four types listed, letting Apollo match
 * fragments on any of them when reading a response.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTableAdapterC

public class GameHeartbeat {
  public companion object {
    // name is decoded from the string table
    public val union: UnionType = UnionType(StringTableAdapterC.decodeString1(13911),
      GameplayEvent.metric,
      LeaderboardEventStarted.type,
      ShouldEnablePlayerAttribution.type,
      SocialBlockStatusUpdated.type
    )
  }
}
