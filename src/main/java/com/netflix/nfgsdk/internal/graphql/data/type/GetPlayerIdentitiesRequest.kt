/*
 * Declares a GraphQL union with seven possible member types; GetPlayerIdentitiesResponse and
 * GetPlayerAuthCodeError contribute their metric object types, and the other five contribute their
 * type properties.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTableAdapterC

public class GetPlayerIdentitiesRequest {
  public companion object {
    // name is decoded from the string table
    public val union: UnionType = UnionType(StringTableAdapterC.decodeString1(14087),
      GetPlayerIdentitiesResponse.metric,
      SocialActionSelected.type,
      ShouldEnablePlayerAttribution.type,
      LeaderboardEventStarted.type,
      LeaderboardEventCompleted.type,
      GetPlayerAuthCodeError.metric,
      SocialBlockStatusUpdated.type
    )
  }
}
