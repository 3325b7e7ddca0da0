/*
 * Selects an entity's non-null `id` and `createTimestamp` as Apollo compiled selections, and
 * `set()` returns that single shared list. Data lacking either field does not fit these non-null
 * types.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

public object next {
  private val entityIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.diff.diff().notNull()
        ).build(),
    CompiledField.Builder(
          name = "createTimestamp",
          type = com.netflix.nfgsdk.internal.graphql.data.type.close.CompositeMetrics.set().notNull()
        ).build()
  )

  @JvmStatic
  public fun set(): List<CompiledSelection> = entityIdSelections
}
