/*
 * Defines an Apollo GraphQL query for the current game's billboard artwork, with image parameters
 * as its only variable. serializeVariables writes those parameters through the variables adapter.
 * The response adapter reads the reply into Data, and rootField attaches the compiled selections.
 * Data holds the current platform game with its hero image, plus the gateway's request details.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams as ImageParamsInput
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryType
import unnamed.StringTableAdapterA

data class CurrentGameBillboardQuery(
  val imageParamsForAnimatedGameBillboard: ImageParamsInput
) : Query<CurrentGameBillboardQuery.Data> {
  override fun id(): String = "39aa6b91-ff3b-453e-b780-1a8e1343d690"

  override fun name(): String = "currentGameBillboard"

  /**
   * document() always throws, so the operation is identified only by its id and name.
   */
  override fun document(): String =
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun adapter(): Adapter<Data> =
    com.netflix.nfgsdk.internal.graphql.data.logging.CurrentPlatformGameResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentGameBillboardQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      StringTableAdapterA.decode(2837),
      QueryType.type
  ).selections(com.netflix.nfgsdk.internal.graphql.data.a.CurrentPlatformGameSelections.selections()).build()

  /**
   * Both fields are nullable, so a reply without either one still parses. Callers must null-check
   * before reaching the game.
   */
  data class Data(
    val ngpCurrentPlatformGame: NgpCurrentPlatformGame?,
    val gatewayRequestDetails: GatewayRequestDetails?
  ) : Query.Data

  data class NgpCurrentPlatformGame(
    val game: Game?
  )

  data class GatewayRequestDetails(
    val __typename: String,
    val requestId: String?
  )

  data class Game(
    val gameId: Int,
    val unifiedEntityId: String,
    val heroImageAsset: HeroImageAsset?
  )

  /**
   * url and key are both optional, so an asset that is present may still lack an image address.
   */
  data class HeroImageAsset(
    val url: String?,
    val key: String?
  )

  companion object
}
