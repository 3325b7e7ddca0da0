package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.IntType
import com.netflix.nfgsdk.internal.graphql.data.type.ShareSheetConfig
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive
import com.netflix.nfgsdk.internal.graphql.data.type.valueOf

/**
 * Selections of the GameTrailer fragment, which the detail page query spreads on Game: the fields its data class
 * and adapter (GameTrailerResponseAdapter) hold. The trailer's still image takes the query's
 * imageParamsForGamesTrailerStillImage, as the billboard's images take theirs (CompositeMetrics). The video is
 * the Video interface of the billboard's selections; the trailer object type is named after the data class.
 */
object GameTrailerSelections {
  private val urlKey: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "url", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "key", type = GraphQLString.type).build(),
  )

  private val videoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "videoId", type = onReceive.diff().notNull()).build(),
    CompiledField.Builder(name = "artwork", type = valueOf.type)
        .arguments(listOf(CompiledArgument(name = "params", value = CompiledVariable("imageParamsForGamesTrailerStillImage"))))
        .selections(urlKey).build(),
    CompiledFragment.Builder("Viewable", listOf("Viewable"))
        .selections(listOf(CompiledField.Builder(name = "runtimeSec", type = IntType.type).build())).build(),
  )

  private val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "gameId", type = onReceive.diff().notNull()).build(),
    CompiledField.Builder(name = "recommendedTrailer", type = ObjectType("RecommendedTrailer")).selections(
      listOf(CompiledField.Builder(name = "video", type = ShareSheetConfig.type).selections(videoSelections).build())
    ).build(),
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = selections
}
