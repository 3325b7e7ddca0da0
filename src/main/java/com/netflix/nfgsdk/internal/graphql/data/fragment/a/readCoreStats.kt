/*
 * Lists the core fields read for a video entity: non-null `__typename`, `videoId` and
 * `unifiedEntityId`, plus a nullable `title`. `getMetric()` returns that single shared list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

public object readCoreStats {
  /**
   * Only `title` may be null or absent. The other three fields must be present for data to fit
   * these types.
   */
  private val coreStatsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
        ).build(),
    CompiledField.Builder(
          name = "videoId",
          type = com.netflix.nfgsdk.internal.graphql.data.type.onReceive.diff.diff().notNull()
        ).build(),
    CompiledField.Builder(
          name = "unifiedEntityId",
          type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.diff.diff().notNull()
        ).build(),
    CompiledField.Builder(
          name = "title",
          type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff()
        ).build()
  )

  @JvmStatic
  public fun getMetric(): List<CompiledSelection> = coreStatsSelections
}
