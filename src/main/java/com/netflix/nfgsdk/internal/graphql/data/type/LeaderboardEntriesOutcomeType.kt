/*
 * Describes the union NGPLeaderboard_EntriesOutcome, whose possible member types are
 * ShareInfo.type and the value returned by Tracked.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

public class LeaderboardEntriesOutcomeType {
  public companion object {
    public val type: UnionType = UnionType("NGPLeaderboard_EntriesOutcome", ShareInfo.type, Tracked.type())
  }
}
