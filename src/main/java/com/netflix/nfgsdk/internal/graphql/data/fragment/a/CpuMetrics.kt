/*
 * Defines a two-level compiled GraphQL selection: a required DataAccessEventArgs field whose only
 * child is a required NGPFriendship_FriendshipStatus field. The public accessor putMetric returns
 * the outer list set, while the private getMetric holds the child list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus as CpuMetricsLeafType
import com.netflix.nfgsdk.internal.graphql.data.type.DataAccessEventArgs
import unnamed.StringTable2
import unnamed.StringTable8

/**
 * Compiled selection set of a GraphQL fragment.
 */
object CpuMetrics {
  private val getMetric: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = StringTable2.decodeString1(856),
        type = CpuMetricsLeafType.type.notNull()
      )
        .build()
    )

  /**
   * Outer list, which reads getMetric during initialization, so getMetric must stay declared above
   * it.
   */
  private val set: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = StringTable8.decodeString3(11524),
        type = DataAccessEventArgs.type.notNull()
      )
        .selections(
          selections = getMetric,
        )
        .build()
    )

  @JvmStatic
  fun putMetric(): List<CompiledSelection> = set
}
