/*
 * Defines an Apollo UnionType named from a string table, whose two possible members are
 * HasNextPage.type and DeviceBatteryMetrics.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable4

public class MoreLeaderboardEntries {
  public companion object {
    public val type: UnionType = UnionType(StringTable4.getString(13971), HasNextPage.type,
        DeviceBatteryMetrics.type)
  }
}
