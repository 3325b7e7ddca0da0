/*
 * Describes, as Apollo compiled selections, the fields of a GraphQL fragment: a non-null gameId, a
 * promoVideo requested with a fixed GAME_BILLBOARD ui context, and the artwork field twice, each
 * copy taking its image parameters from its own query variable. The nested lists are built
 * bottom-up in declaration order, because object properties initialize top to bottom and a list
 * must already exist before a later list embeds it. diff() hands back the finished top-level list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.ShareSheetConfig
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive
import com.netflix.nfgsdk.internal.graphql.data.type.unlockAchievement
import com.netflix.nfgsdk.internal.graphql.data.type.valueOf

object CompositeMetrics {
  private val videoFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type =
        createInterfaceProxy.type.notNull()).build(),
    CompiledField.Builder(name = "videoId", type = onReceive.diff().notNull()).build()
  )

  private val videoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "video", type = ShareSheetConfig.type).selections(videoFields)
        .build()
  )

  private val urlKeyFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "url", type = createInterfaceProxy.type).build(),
    CompiledField.Builder(name = "key", type = createInterfaceProxy.type).build()
  )

  /**
   * Same two fields as urlKeyFields, kept as a separate list that only the second artwork alias
   * uses.
   */
  private val urlKeyFieldsCopy: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "url", type = createInterfaceProxy.type).build(),
    CompiledField.Builder(name = "key", type = createInterfaceProxy.type).build()
  )

  /**
   * Both artwork entries request the same field name, so the aliases heroImageAsset and
   * landscapeHeroImageAsset are what keep their two results apart in the response.
   */
  private val metricSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "gameId", type = onReceive.diff().notNull()).build(),
    CompiledField.Builder(name = "promoVideo", type = unlockAchievement.type)
        .arguments(listOf(
          CompiledArgument(name = "context", value = mapOf("uiContext" to "GAME_BILLBOARD")))
        ).selections(videoSelections).build(),
    CompiledField.Builder(name = "artwork", type = valueOf.type)
        .alias("heroImageAsset").arguments(listOf(
          CompiledArgument(name = "params", value =
              CompiledVariable(name = "imageParamsForGamesBillboardBackground"))
        )).selections(urlKeyFields).build(),
    CompiledField.Builder(name = "artwork", type = valueOf.type)
        .alias("landscapeHeroImageAsset").arguments(listOf(
          CompiledArgument(name = "params", value =
              CompiledVariable(name = "imageParamsForLandscapeGamesBillboardBackground"))
        )).selections(urlKeyFieldsCopy).build()
  )

  @JvmStatic
  public fun diff(): List<CompiledSelection> = metricSelections
}
