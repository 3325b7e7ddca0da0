/*
 * Builds, as Apollo compiled selections, the query field ngpLeaderboard, keyed by a
 * leaderboardName variable. It selects the leaderboard's name and a moreEntries connection driven
 * by the after and first variables, with the shared entries fragment at the leaf. Each private
 * value nests the one declared above it, so they are built leaf-first in declaration order, and
 * CompositeMetrics returns the root.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ShareInfo
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

public object getLatestDiffAndReset {
  /**
   * __typename is selected beside the fragment so the shared entry selections are applied only
   * when the returned type is NGPLeaderboard_EntriesConnection.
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
   * after and first are bound by name to operation variables, so a caller pages by changing the
   * supplied variable values rather than this tree.
   */
  private val connectionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = InterfaceProxyHelper.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = "moreEntries",
      type = ShareInfo.type
    ).arguments(listOf(
      CompiledArgument(
        name = "after",
        value = CompiledVariable("after")
      ),
      CompiledArgument(
        name = "first",
        value = CompiledVariable("first")
      )
    )).selections(entriesSelections).build()
  )

  /**
   * This level repeats the __typename-plus-fragment pattern: name and moreEntries are read only
   * when the returned __typename matches NGPLeaderboard.
   */
  private val leaderboardSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
    ).selections(connectionSelections).build()
  )

  /**
   * The root must come after connectionSelections and leaderboardSelections, because object
   * properties initialize top to bottom and a forward reference would be null.
   */
  private val leaderboardField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLeaderboard",
      type = DeepLinkInput.type
    ).arguments(listOf(
      CompiledArgument(
        name = "leaderboardName",
        value = CompiledVariable("leaderboardName")
      )
    )).selections(leaderboardSelections).build()
  )

  @JvmStatic
  public fun CompositeMetrics(): List<CompiledSelection> = leaderboardField
}
