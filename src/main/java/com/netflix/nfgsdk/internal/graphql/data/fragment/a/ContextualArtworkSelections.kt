/*
 * Selects two fields of an artwork item: unifiedEntity, whose VideoSelections fields apply when
 * its __typename is a UnifiedEntity type, and contextualArtwork, whose artwork field is read under
 * the alias verticalArtwork. The image under that alias yields key and url through
 * KeyUrlSelections when its __typename is Image. The init block builds the innermost list first,
 * because each later list embeds an earlier one, and the public selections list comes last.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ServerElementPageDataPageData
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.submitStatRecord
import com.netflix.nfgsdk.internal.graphql.data.type.valueOf

object ContextualArtworkSelections {
  private val unifiedEntityFields: List<CompiledSelection>

  private val imageFields: List<CompiledSelection>

  private val verticalArtworkFields: List<CompiledSelection>

  public val selections: List<CompiledSelection>

  init {
    // The UnifiedEntity fragment accepts types such as Game that the nested Video fragment in
    // VideoSelections does not list. For example, a Movie passes both checks and gets the Video
    // fields, while a Game passes only this one and gets just __typename again.
    unifiedEntityFields = listOf(
      CompiledField.Builder(
        name = "__typename",
        
        type = createInterfaceProxy.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "UnifiedEntity",
        possibleTypes = listOf("AndroidGame", "Character", "CloudGame", "Episode", "Game",
            "GameUpdate", "GenericContainer", "Genre", "IosGame", "Movie", "Person", "Season",
            "Show", "Supplemental")
      ).selections(
        VideoSelections.selections
      ).build()
    )
    imageFields = listOf(
      CompiledField.Builder(
        name = "__typename",
        
        type = createInterfaceProxy.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Image",
        possibleTypes = listOf("Image")
      ).selections(
        KeyUrlSelections.selections
      ).build()
    )
    // The alias stores the result under verticalArtwork rather than artwork. The params argument
    // is a CompiledVariable, so its value is taken from the operation's imageParamsForBoxart
    // variable rather than fixed here.
    verticalArtworkFields = listOf(
      CompiledField.Builder(
        name = "artwork",
        type = valueOf.type
      ).alias("verticalArtwork").arguments(
        listOf(CompiledArgument(
          name = "params",
          value = CompiledVariable("imageParamsForBoxart")
        )
        )
      ).selections(
        imageFields
      ).build()
    )
    // Neither top-level field has notNull, so either may be null, and then none of its nested
    // selections is read.
    selections = listOf(
      CompiledField.Builder(
        name = "unifiedEntity",
        type = submitStatRecord.set.getMetric()
      ).selections(
        unifiedEntityFields
      ).build(),
      CompiledField.Builder(
        name = "contextualArtwork",
        type = ServerElementPageDataPageData.type
      ).selections(
        verticalArtworkFields
      ).build()
    )
  }
}
