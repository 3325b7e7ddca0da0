/*
 * Describes, as Apollo compiled selections, which fields the current platform game query requests
 * and how they nest, so the Apollo runtime can read responses and write them to its normalized
 * cache. Leaf lists are built first and then attached bottom-up: the url/key pair under the
 * aliased artwork field, the game fields under game, and game plus the request-detail fields under
 * the two root fields. Every list is created once when the object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GuestModeSetupEnd
import com.netflix.nfgsdk.internal.graphql.data.type.valueOf

// Compiled selection set of the ngpCurrentPlatformGame query.
object CurrentPlatformGameSelections {
  /**
   * Leaf scalars with no nested selections, both declared nullable, so a response may omit either
   * value.
   */
  private val urlKeyFields = listOf(
    CompiledField.Builder(
      name = "url",
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "key",
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
    )
    .build()
  )

  /**
   * The artwork field is stored under the response key heroImageAsset because of the alias. Its
   * params argument is filled at execution time from the operation variable
   * imageParamsForAnimatedGameBillboard, so the query must declare that variable.
   */
  private val gameFields = listOf(
    CompiledField.Builder(
      name = "gameId",
      type = com.netflix.nfgsdk.internal.graphql.data.type.onReceive.diff.diff().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "unifiedEntityId",
      type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "artwork",
      type = valueOf.type
    )
    .alias("heroImageAsset")
    .arguments(
      listOf(
        CompiledArgument(
          name = "params",
          value = CompiledVariable("imageParamsForAnimatedGameBillboard")
        )
      )
    )
    .selections(
      urlKeyFields
    )
    .build()
  )

  /**
   * The game field is declared without notNull, so the root object may carry a null game.
   */
  private val gameField = CompiledField.Builder(
    name = "game",
    type = com.netflix.nfgsdk.internal.graphql.data.type.GameType.type()
  )
  .selections(
    gameFields
  )
  .build()

  /**
   * __typename is the only non-null entry here, while requestId may be absent.
   */
  private val requestFields = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "requestId",
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
    )
    .build()
  )

  /**
   * The two root fields are siblings in one list, so a single response carries both the game data
   * and the gateway request details.
   */
  private val root = listOf(
    CompiledField.Builder(
      name = "ngpCurrentPlatformGame",
      type = GuestModeSetupEnd.metric
    )
    .selections(
      listOf(
        gameField
      )
    )
    .build(),
    CompiledField.Builder(
      name = "gatewayRequestDetails",
      type = com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector1.type
    )
    .selections(
      requestFields
    )
    .build()
  )

  /**
   * Returns root itself rather than a copy, so every caller shares the one list.
   */
  @JvmStatic
  fun selections(): List<CompiledSelection> = root
}
