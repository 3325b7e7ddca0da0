/*
 * Describes, as Apollo compiled selections, the shape of the current-player query. The root
 * field's NGPCurrentPlayer fragment asks for an id and a list of friendship recommendations, each
 * pairing a reason with a player. The player's fields are not listed inline but come from four
 * fragment selection lists defined elsewhere, all applied under the same NGPPlayer condition.
 * __typename is requested at each polymorphic level so a response object can be matched to those
 * conditions. Lists are built innermost first, because each outer field embeds an inner list while
 * the object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Exclusive
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone
import com.netflix.nfgsdk.internal.graphql.data.type.logHandledException

// Compiled selection set of the ngpCurrentPlayer query.
object CurrentPlayerSelections {
  /**
   * All four fragments share the type condition NGPPlayer, so a player whose __typename is
   * NGPPlayer receives all four selection sets together. Without the __typename field there would
   * be nothing to test those conditions against.
   */
  private val playerFragments = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf("NGPPlayer")
    ).selections(
      com.netflix.nfgsdk.internal.graphql.data.fragment.a.start.putMetric()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf("NGPPlayer")
    ).selections(
      com.netflix.nfgsdk.internal.graphql.data.fragment.a.ProcFileReader.set()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf("NGPPlayer")
    ).selections(
      com.netflix.nfgsdk.internal.graphql.data.fragment.a.skipPast.getMetric()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf("NGPPlayer")
    ).selections(
      com.netflix.nfgsdk.internal.graphql.data.fragment.a.CpuFrequencyMetricsCollectorInitializer.putMetric()
    )
    .build()
  )

  /**
   * Both fields are non-null, so each recommendation must carry a reason and a player.
   */
  private val playerFields = listOf(
    CompiledField.Builder(
      name = "recommendationReason",
      type = MaturityLevel.type().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "player",
      type = TimeZone.type().notNull()
    )
    .selections(
      playerFragments
    )
    .build()
  )

  /**
   * friendshipRecommendations is a non-null list of non-null items, so an empty list is allowed
   * but a null list or a null entry is not.
   */
  private val friendFields = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.diff.diff().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "friendshipRecommendations",
      type = Exclusive.type.notNull().list().notNull()
    )
    .selections(
      playerFields
    )
    .build()
  )

  /**
   * Only objects reporting __typename NGPCurrentPlayer get the id and the recommendations. Objects
   * of any other type yield just __typename.
   */
  private val currentPlayerSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPCurrentPlayer",
      possibleTypes = listOf("NGPCurrentPlayer")
    ).selections(
      friendFields
    )
    .build()
  )

  private val currentPlayerField = CompiledField.Builder(
    name = "ngpCurrentPlayer",
    type = logHandledException.getMetric()
  )
  .selections(
    currentPlayerSelections
  )
  .build()

  /**
   * Builds a new one-element list on each call, but the field inside it is the single instance
   * created at initialization.
   */
  @JvmStatic
  fun selections(): List<CompiledSelection> = listOf(
    currentPlayerField
  )
}
