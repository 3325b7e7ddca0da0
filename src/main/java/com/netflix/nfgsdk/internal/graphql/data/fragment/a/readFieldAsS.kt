/*
 * Selects one page of leaderboard entries: a non-null `pageInfo` whose fields come from
 * `reset.set()`, and a non-null `edges` list. Each edge holds a non-null `node`, whose fields come
 * from `getClockTicksPerSecond.getMetric()` under an `NGPLeaderboard_Entry` fragment. The nested
 * lists are declared before `pagedEntitySelections`, which `set()` returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object readFieldAsS {
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
        ).build(),
    CompiledFragment.Builder(
          typeCondition = "PageInfo",
          possibleTypes = listOf("PageInfo")
        )
          .selections(
            selections = com.netflix.nfgsdk.internal.graphql.data.fragment.a.reset.set()
          )
          .build()
  )

  private val __entry: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
        ).build(),
    CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard_Entry",
          possibleTypes = listOf("NGPLeaderboard_Entry")
        )
          .selections(
            selections = com.netflix.nfgsdk.internal.graphql.data.fragment.a.getClockTicksPerSecond.getMetric()
          )
          .build()
  )

  /**
   * A node's fields are read only through the fragment. When its `__typename` is not
   * `NGPLeaderboard_Entry`, just the typename is kept.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "node",
          type = com.netflix.nfgsdk.internal.graphql.data.type.SampleEventArgs.getMetric.CompositeMetrics().notNull()
        ).selections(__entry).build()
  )

  /**
   * `edges` is typed `notNull().list().notNull()`. The inner `notNull` makes each edge non-null,
   * and the outer one makes the list itself non-null. So both a missing list and a null edge fail
   * the declared type, while an empty list fits.
   */
  private val pagedEntitySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "pageInfo",
          type = com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckEnd.set.diff().notNull()
        ).selections(__pageInfo).build(),
    CompiledField.Builder(
          name = "edges",
          type = com.netflix.nfgsdk.internal.graphql.data.type.TimingEventArgs.getMetric.putMetric().notNull().list().notNull()
        ).selections(__node).build()
  )

  @JvmStatic
  public fun set(): List<CompiledSelection> = pagedEntitySelections
}
