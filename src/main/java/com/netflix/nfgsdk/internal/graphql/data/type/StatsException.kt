/*
 * Exposes a union-type descriptor whose four members are SimpleObject,
 * PlayerCentricLeaderboardEntries, CompositeMetricsObject and SubmitStatRecordResult.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable4

class StatsException {
  companion object {
    val type: UnionType = UnionType(StringTable4.decrypt(14489), SimpleObject.type, PlayerCentricLeaderboardEntries.type, CompositeMetricsObject.type, SubmitStatRecordResult.type)
  }
}
