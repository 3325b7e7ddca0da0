/*
 * Exposes a shared union-type descriptor whose members are the PlayerLeaderboardEntry and
 * DeviceBatteryMetricsCollector object types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable4

class StatRecord {
  companion object {
    val type: UnionType = UnionType(StringTable4.decode(14466), PlayerLeaderboardEntry.type, DeviceBatteryMetricsCollector.type)
  }
}
