/*
 * Builds the static Apollo compiled selection tree for ngpLeaderboard, looked up through a
 * leaderboardName variable. It reads the leaderboard's name, an optional totalPlayerEntries count
 * and an optional recurringState, whose fields come from a fragment selection list. The lists are
 * built from the inside out because each builder needs its finished children, and the root ends up
 * in selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.prepareForSending

/** Compiled selection set for the ngpLeaderboard field. */
object createMetrics {
  @JvmStatic
  public val selections: List<CompiledSelection>

  init {
    // The fragment applies only when __typename is "NGPLeaderboard_RecurringState"; its fields are
    // taken from CompositeMetrics().
    val recurringStateSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLeaderboard_RecurringState",
        possibleTypes = listOf("NGPLeaderboard_RecurringState")
      ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.rewind.CompositeMetrics()).build()
    )

    // Only name is notNull(); totalPlayerEntries and recurringState can be null in a response.
    val entrySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "name",
        type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.diff.diff().notNull()
      ).build(),
      CompiledField.Builder(
        name = "totalPlayerEntries",
        type = com.netflix.nfgsdk.internal.graphql.data.type.onReceive.diff.diff()
      ).build(),
      CompiledField.Builder(
        name = "recurringState",
        type = prepareForSending.set.getMetric()
      ).selections(recurringStateSelections).build()
    )

    val leaderboardSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLeaderboard",
        possibleTypes = listOf("NGPLeaderboard")
      ).selections(entrySelections).build()
    )

    // The root type has no notNull() wrapper, so the whole leaderboard can be null.
    // leaderboardName is resolved from the operation's variables when the query runs.
    selections = listOf(
      CompiledField.Builder(
        name = "ngpLeaderboard",
        type = DeepLinkInput.type
      ).arguments(
          listOf(
            CompiledArgument("leaderboardName", CompiledVariable("leaderboardName"))
          )
        )
      .selections(leaderboardSelections).build()
    )
  }
}
