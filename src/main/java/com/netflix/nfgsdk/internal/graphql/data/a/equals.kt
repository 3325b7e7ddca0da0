/*
 * Builds the static Apollo compiled selection tree for ngpLeaderboard_previousOccurrence, looked
 * up through leaderboardName. It returns the leaderboard's name and the current player's entry,
 * whose fields come from a fragment selection list. The tree repeats the __typename-plus-fragment
 * pattern at two levels, and it is built inner level first before being stored in selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.TraceEventFormatTypeX

/** Compiled selection set for the ngpLeaderboard_previousOccurrence field. */
object equals {
  @JvmStatic
  public val selections: List<CompiledSelection>

  init {
    // The entry fragment applies only when __typename is "NGPLeaderboard_Entry", and its fields
    // are supplied by getMetric().
    val entrySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLeaderboard_Entry",
        possibleTypes = listOf("NGPLeaderboard_Entry")
      ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.getClockTicksPerSecond.getMetric()).build()
    )

    // currentPlayerEntry has no notNull(), so the player's entry may be null while name is
    // required.
    val currentEntrySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "name",
        type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.diff.diff().notNull()
      ).build(),
      CompiledField.Builder(
        name = "currentPlayerEntry",
        type = TraceEventFormatTypeX.type()
      ).selections(entrySelections).build()
    )

    val leaderboardSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLeaderboard",
        possibleTypes = listOf("NGPLeaderboard")
      ).selections(currentEntrySelections).build()
    )

    // leaderboardName is read from the operation variable of that name, and the result itself has
    // no notNull() wrapper, so it may be null.
    selections = listOf(
      CompiledField.Builder(
        name = "ngpLeaderboard_previousOccurrence",
        type = DeepLinkInput.type
      ).arguments(
        listOf(
          CompiledArgument("leaderboardName", CompiledVariable("leaderboardName"))
        )
      ).selections(leaderboardSelections).build()
    )
  }
}
