/*
 * Describes the selection set for fetching a leaderboard's previous occurrence by leaderboardName,
 * along with a page of its entries. The tree nests four levels. The root field leads to a fragment
 * on NGPLeaderboard that gives name and moreEntries, and that in turn leads to a fragment on
 * NGPLeaderboard_EntriesConnection whose fields come from readFieldAsS.set(). Each list is
 * declared after the lists it embeds, because object properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.readFieldAsS
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.ShareInfo
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER", "PropertyName",
    "RedundantVisibilityModifier", "RemoveEmptyParenthesesFromLambdaCall", "RemoveExplicitTypeArguments",
    "SimplifiableCallChain")
public object LeaderboardPreviousOccurrenceSelections {
  /**
   * The __typename guard means the connection fields are applied only when the returned object is
   * an NGPLeaderboard_EntriesConnection.
   */
  private val connectionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_EntriesConnection",
      possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
    )
    .selections(readFieldAsS.set())
    .build()
  )

  /**
   * before and last are both operation variables, following the cursor-pagination convention of
   * taking the last entries that come before a cursor. moreEntries has no notNull, so it may be
   * null while name is always present.
   */
  private val leaderboardFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = InterfaceProxyHelper.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = "moreEntries",
      type = ShareInfo.type
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = "before",
          value = CompiledVariable("before")
        ),
        CompiledArgument(
          name = "last",
          value = CompiledVariable("last")
        )
      )
    )
    .selections(connectionSelections)
    .build()
  )

  private val leaderboardSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
    )
    .selections(leaderboardFieldSelections)
    .build()
  )

  /**
   * The root field has no notNull, so a response may carry null here, and the nested leaderboard
   * fields are then absent.
   */
  private val previousOccurrenceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLeaderboard_previousOccurrence",
      type = DeepLinkInput.type
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = "leaderboardName",
          value = CompiledVariable("leaderboardName")
        )
      )
    )
    .selections(leaderboardSelections)
    .build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = previousOccurrenceSelections
}
