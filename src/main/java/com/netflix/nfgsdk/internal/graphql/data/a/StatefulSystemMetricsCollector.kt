/*
 * Describes, as Apollo compiled selections, the response shape of a query that looks up one
 * leaderboard by name and reads its player-centric entries. The lists nest from the bottom up: the
 * entry selections sit inside the leaderboard fields, which sit inside a fragment on
 * NGPLeaderboard, which sits under the root ngpLeaderboard field. The operation must supply the
 * variables leaderboardName and maxEntries.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.getMax

/**
 * Properties initialize in textual order, so each list must be declared after the lists it
 * references, or it would capture null.
 */
public object StatefulSystemMetricsCollector {
  /**
   * Reads __typename, and takes the shared fragment fields only when the runtime type is
   * NGPLeaderboard_EntriesConnection.
   */
  private val entriesSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(ofType = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff()),
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLeaderboard_EntriesConnection",
        possibleTypes = listOf(
          "NGPLeaderboard_EntriesConnection"
        ),
      ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.readFieldAsS.set()).build()
  )

  /**
   * The maxEntries variable is passed through as the playerCentricEntries argument.
   */
  private val leaderboardSelections = listOf(
      CompiledField.Builder(
        name = "name",
        type = CompiledNotNullType(ofType = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.diff.diff()),
      ).build(),
      CompiledField.Builder(
        name = "playerCentricEntries",
        type = getMax.set.getMetric(),
      ).arguments(listOf(
        CompiledArgument(
          name = "maxEntries",
          value = CompiledVariable("maxEntries")
        )
      ))
      .selections(entriesSelections).build()
  )

  private val leaderboardFragmentSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(ofType = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff()),
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLeaderboard",
        possibleTypes = listOf(
          "NGPLeaderboard"
        ),
      ).selections(leaderboardSelections).build()
  )

  /**
   * putMetric returns this same list instance on every call.
   */
  private val ngpLeaderboardSelections = listOf(
      CompiledField.Builder(
        name = "ngpLeaderboard",
        type = DeepLinkInput.type,
      ).arguments(listOf(
        CompiledArgument(
          name = "leaderboardName",
          value = CompiledVariable("leaderboardName")
        )
      ))
      .selections(leaderboardFragmentSelections).build()
  )

  /** Root selections of the ngpLeaderboard query. */
  @JvmStatic
  public fun putMetric(): List<CompiledSelection> = ngpLeaderboardSelections
}
