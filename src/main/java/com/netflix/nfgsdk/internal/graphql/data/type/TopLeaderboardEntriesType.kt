/*
 * Describes a union registered under the schema name UPIHandleAvailabilityOutcome with three
 * possible types, passed in this order: two call results with AggregatedStat.type between them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

object TopLeaderboardEntriesType {
  val type: UnionType =
      UnionType(
          "UPIHandleAvailabilityOutcome",
          getLeaderboardInfo.putMetric.getMetric(),
          AggregatedStat.type,
          submitStatRecordNow.putMetric.getMetric()
      )
      
  object Accessor {
    fun type(): UnionType = TopLeaderboardEntriesType.type
  }
}
