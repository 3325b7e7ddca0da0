/*
 * Selects a game's detail fields as Apollo compiled selections: synopsis, orientation,
 * compatibility, languages, version, release year, tagline, developer, play features, two sizes of
 * artwork and a list of similar games. Leaf lists such as `__synopsis` and `__features` are
 * declared first and nested field by field in `gameSelections`, which `diff()` returns.
 * Similar-game entries reuse the selections of `GameSelections` and `ArtworkSelections` through
 * `__game`. Every argument here is a literal, so each read of these fields uses the same cache
 * keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The lists are built once, when the object is first accessed, and the same instances are shared
 * by every caller.
 */
public object isValid {
  /**
   * This list is nested under `contextualSynopsis`. That field's literal `context` map is part of
   * its cache key, so changing the map's value reads different cache entries.
   */
  private val __synopsis: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "text",
          type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "evidenceKey",
          type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
        ).build()
  )

  /**
   * This list is nested under `taglineMessage`, whose literal `taglineRequest` map likewise forms
   * part of that field's cache key.
   */
  private val __tagline: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "tagline",
          type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
        ).build()
  )

  private val __name: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "name",
          type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
        ).build()
  )

  /**
   * `modes` is a nullable list of non-null strings. The list itself may be null, but a null entry
   * inside it does not fit the declared type.
   */
  private val __features: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "modes",
          type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull().list()
        ).build(),
    CompiledField.Builder(
          name = "maximumPlayers",
          type = com.netflix.nfgsdk.internal.graphql.data.type.onReceive.diff.diff()
        ).build(),
    CompiledField.Builder(
          name = "minimumPlayers",
          type = com.netflix.nfgsdk.internal.graphql.data.type.onReceive.diff.diff()
        ).build(),
    CompiledField.Builder(
          name = "requiresConnectivity",
          type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "hasControllerSupport",
          type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
        ).build()
  )

  /**
   * Two aliases of `artworks` in `gameSelections` use these selections. The horizontal one asks
   * for `GAME_ART_HORIZONTAL` at width 450, and the vertical one for `GAME_ART_VERTICAL` at width
   * 608, both with formats WEBP and JPG. Because their arguments differ, the two results are
   * stored under separate cache keys, and the aliases let both appear in one response.
   */
  private val __horizontalArtwork: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "key",
          type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "url",
          type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
        ).build()
  )

  /**
   * This list has the same two fields as `__horizontalArtwork`, but each aliased `artworks` field
   * nests its own list, so editing one leaves the other unchanged.
   */
  private val __verticalArtwork: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "key",
          type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "url",
          type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
        ).build()
  )

  /**
   * `__typename` is read first so both fragments can be matched. When it is `Game`, the fields of
   * `GameSelections` and `ArtworkSelections` are both applied to the same entry; any other
   * typename leaves only `__typename`.
   */
  private val __game: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          typeCondition = "Game",
          possibleTypes = listOf("Game")
        )
          .selections(
            selections = GameSelections.selections()
          )
          .build(),
    CompiledFragment.Builder(
          typeCondition = "Game",
          possibleTypes = listOf("Game")
        )
          .selections(
            selections = ArtworkSelections.selections()
          )
          .build()
  )

  /**
   * This list must stay below every list it nests, since object properties are initialized in
   * declaration order. `similarGames` is a nullable list whose entries may themselves be null, and
   * each non-null entry is read through `__game`.
   */
  private val gameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "contextualSynopsis",
          type = com.netflix.nfgsdk.internal.graphql.data.type.skipLines.diff.diff()
        )
          .arguments(listOf(
            CompiledArgument(
                name = "context",
                value = mapOf<String, Any?>(
                  "textEvidenceUiContext" to "ODP"
                )
              )
          ))
          .selections(__synopsis)
          .build(),
    CompiledField.Builder(
          name = "orientation",
          type = com.netflix.nfgsdk.internal.graphql.data.type.Orientation.type
        ).build(),
    CompiledField.Builder(
          name = "deviceCompatibility",
          type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "supportedLanguages",
          type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull().list()
        ).build(),
    CompiledField.Builder(
          name = "version",
          type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "releaseYear",
          type = com.netflix.nfgsdk.internal.graphql.data.type.onReceive.diff.diff()
        ).build(),
    CompiledField.Builder(
          name = "taglineMessage",
          type = com.netflix.nfgsdk.internal.graphql.data.type.TaglineMessage.type
        )
          .arguments(listOf(
            CompiledArgument(
                name = "taglineRequest",
                value = mapOf<String, Any?>(
                  "typedUiContext" to "ODP"
                )
              )
          ))
          .selections(__tagline)
          .build(),
    CompiledField.Builder(
          name = "developer",
          type = com.netflix.nfgsdk.internal.graphql.data.type.GameDeveloper.type
        )
          .selections(__name)
          .build(),
    CompiledField.Builder(
          name = "features",
          type = com.netflix.nfgsdk.internal.graphql.data.type.GamePlayFeatures.type
        )
          .selections(__features)
          .build(),
    CompiledField.Builder(
          name = "artworks",
          type = com.netflix.nfgsdk.internal.graphql.data.type.valueOf.type.notNull().list()
        )
          .alias("horizontalArtworks")
          .arguments(listOf(
            CompiledArgument(
                name = "params",
                value = mapOf<String, Any?>(
                  "artworkType" to "GAME_ART_HORIZONTAL",
                  "dimension" to mapOf<String, Any?>(
                    "width" to 450
                  ),
                  "formats" to listOf<String?>(
                    "WEBP",
                    "JPG"
                  )
                )
              )
          ))
          .selections(__horizontalArtwork)
          .build(),
    CompiledField.Builder(
          name = "artworks",
          type = com.netflix.nfgsdk.internal.graphql.data.type.valueOf.type.notNull().list()
        )
          .alias("verticalArtworks")
          .arguments(listOf(
            CompiledArgument(
                name = "params",
                value = mapOf<String, Any?>(
                  "artworkType" to "GAME_ART_VERTICAL",
                  "dimension" to mapOf<String, Any?>(
                    "width" to 608
                  ),
                  "formats" to listOf<String?>(
                    "WEBP",
                    "JPG"
                  )
                )
              )
          ))
          .selections(__verticalArtwork)
          .build(),
    CompiledField.Builder(
          name = "similarGames",
          type = com.netflix.nfgsdk.internal.graphql.data.type.GameType.type().list()
        )
          .selections(__game)
          .build()
  )

  /**
   * This returns the same root list instance on every call.
   */
  @JvmStatic
  public fun diff(): List<CompiledSelection> = gameSelections
}
