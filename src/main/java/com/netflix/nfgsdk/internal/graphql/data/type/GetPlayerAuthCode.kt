/*
 * Declares a GraphQL union with three possible types, one being GetPlayerAuthCodeEnd's object
 * type; Apollo uses this membership when deciding which fragments apply.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable9

public class GetPlayerAuthCode {
  public companion object {
    // name is decoded from the string table
    public val union: UnionType = UnionType(StringTable9.decodeString1(14016),
      GetPlayerAuthCodeEnd.metric,
      LeaderboardEventStarted.type,
      SocialBlockStatusUpdated.type
    )
  }
}
