/*
 * Selects one leaderboard row: its position, rank and stat value, and the player it belongs to.
 * The player's fields are chosen by an inline fragment keyed on __typename. playerSelections is
 * declared first so that it is initialized before selections embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.dumpExlusiveSessions
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive

/**
 * Compiled selections of the leaderboard entry fragment.
 */
object LeaderboardEntryFragment {
  /**
   * The NGPPlayer fragment reads the selections given by readNumber.diff(). For any other
   * __typename, only __typename is selected.
   */
  private val playerSelections: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
              name = "__typename",
              type = createInterfaceProxy.type.notNull()
          ).build() ,CompiledFragment.Builder(
              typeCondition = "NGPPlayer",
              possibleTypes = listOf("NGPPlayer")
          ).selections(readNumber.diff()).build()
      )

  /**
   * All four fields carry notNull(), so none of position, rank, statValue or player may be null in
   * a row.
   */
  val selections: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
              name = "position",
              type = onReceive.diff().notNull()
          ).build(),
          CompiledField.Builder(
              name = "rank",
              type = onReceive.diff().notNull()
          ).build(),
          CompiledField.Builder(
              name = "statValue",
              type = dumpExlusiveSessions.set.set().notNull()
          ).build(),
          CompiledField.Builder(
              name = "player",
              type = TimeZone.type().notNull()
          ).selections(playerSelections).build()
      )
}
