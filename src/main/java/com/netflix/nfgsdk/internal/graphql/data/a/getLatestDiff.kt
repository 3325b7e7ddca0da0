/*
 * Builds, as a tree of Apollo compiled selections, the query field
 * ngpLeaderboard_previousOccurrence. That field takes a leaderboardName variable and selects the
 * leaderboard's name plus playerCentricEntries, which is limited by a maxEntries variable. The
 * lists are built leaf-first: each private value nests the one declared above it, and getMetric
 * returns the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.getMax

public object getLatestDiff {
  /**
   * At the leaf, __typename is requested next to the type-conditioned fragment so the response
   * parser can check the concrete type before applying the shared entry selections from
   * readFieldAsS.set().
   */
  private val entriesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_EntriesConnection",
      possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.readFieldAsS.set()).build()
  )

  /**
   * maxEntries is a CompiledVariable reference, so its value comes from the operation's variables
   * at execution time and is not fixed in this tree.
   */
  private val leaderboardSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = InterfaceProxyHelper.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = "playerCentricEntries",
      type = getMax.set.getMetric()
    ).arguments(listOf(
      CompiledArgument(
        name = "maxEntries",
        value = CompiledVariable("maxEntries")
      )
    )).selections(entriesSelections).build()
  )

  /**
   * The NGPLeaderboard selections apply only when the returned __typename equals NGPLeaderboard.
   */
  private val leaderboardFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
    ).selections(leaderboardSelections).build()
  )

  /**
   * The root field must stay declared after the lists it nests, because object properties
   * initialize in text order and an earlier reference would read null.
   */
  private val previousOccurrenceField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLeaderboard_previousOccurrence",
      type = DeepLinkInput.type
    ).arguments(listOf(
      CompiledArgument(
        name = "leaderboardName",
        value = CompiledVariable("leaderboardName")
      )
    )).selections(leaderboardFragmentSelections).build()
  )

  @JvmStatic
  public fun getMetric(): List<CompiledSelection> = previousOccurrenceField
}
