/*
 * Selects an entity's non-null `id` and a nullable `publicIdentity` whose `handle` holds a
 * nullable `fullHandle`. The lists are declared innermost first, so each exists before the list
 * that nests it, and `diff()` returns `handleSelections`.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

public object readNumber {
  private val __fullHandle: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "fullHandle",
          type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff()
        ).build()
  )

  private val __handleObject: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
        ).build(),
    CompiledField.Builder(
          name = "handle",
          type = com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardsApi.getMetric.diff()
        )
          .selections(__fullHandle)
          .build()
  )

  /**
   * A null stops the walk. If `publicIdentity` is null, nothing below it is read, and if `handle`
   * is null, `fullHandle` is not read. `id` must still be present in every case.
   */
  private val handleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.diff.diff().notNull()
        ).build(),
    CompiledField.Builder(
          name = "publicIdentity",
          type = com.netflix.nfgsdk.internal.graphql.data.type.showAchievementsPanel.set.CompositeMetrics()
        )
          .selections(__handleObject)
          .build()
  )

  @JvmStatic
  public fun diff(): List<CompiledSelection> = handleSelections
}
