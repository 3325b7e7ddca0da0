/*
 * Describes a two-field root selection for the games home page. The first field,
 * pinotGamesSdkHomePage, takes the options variable and is read through a fragment on
 * PinotSectionListPage. The second is a videos lookup, returned under the alias globalAssets, that
 * requests artwork for each video. Both root fields are built from the leaf lists above them,
 * which must stay declared first because object properties initialize in textual order.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.wtf
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.ShareSheetConfig
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.valueOf
import com.netflix.nfgsdk.internal.graphql.data.type.SectionListPageType as withErrordefault

@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER", "PropertyName",
    "RedundantVisibilityModifier", "RemoveEmptyParenthesesFromLambdaCall", "RemoveExplicitTypeArguments",
    "SimplifiableCallChain")
public object GamesSdkHomePageSelections {
  /**
   * The fragment's field list comes from wtf.CompositeMetrics() and is used for any of the
   * fourteen possibleTypes; a page with another __typename yields only __typename.
   */
  private val pinotSectionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PinotSectionListPage",
      possibleTypes = listOf("CREX_PinotConversationalQuerySearchPage", "PinotDefaultBrowsePage",
          "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage", "PinotDefaultGamesSdkPage",
          "PinotDefaultHomePage", "PinotDefaultMobileFeedsPage", "PinotDefaultPostPlayPage",
          "PinotDefaultPrePlayPage", "PinotDefaultPreQuerySearchPage", "PinotDefaultQuerySearchPage",
          "PinotDetDefaultPreAppPage", "PinotMessagingDefaultPage", "PinotPausedPlaybackAdPage")
    )
    .selections(wtf.CompositeMetrics())
    .build()
  )

  /**
   * Only the image url is read from each artwork object, and it may be null.
   */
  private val urlSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = createInterfaceProxy.type
    ).build()
  )

  /**
   * unifiedEntityId is non-null, while artwork may be null. The artwork params are a literal input
   * object, not a variable, and nested maps become nested input objects. The server therefore
   * always receives artworkType, features with forceGenreBranding and tone, and dimension with
   * height 96 and no width, and callers cannot change these at runtime.
   */
  private val artworkSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unifiedEntityId",
      type = InterfaceProxyHelper.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = "artwork",
      type = valueOf.type
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = "params",
          value = mapOf<String, Any?>(
                "artworkType" to "NETFLIX_ORIGINAL_CROPPED",
                "features" to mapOf<String, Any?>(
                    "forceGenreBranding" to "NETFLIX_GAMES",
                    "tone" to "LIGHT"
                    ),
                "dimension" to mapOf<String, Any?>(
                    "height" to 96
                    )
                )
        )
      )
    )
    .selections(urlSelections)
    .build()
  )

  /**
   * videoIds is a fixed one-element list rather than a variable, so this query always asks for the
   * same video. Because of the alias, the parsed response holds the result under globalAssets, not
   * videos. Both the list and its elements are nullable, since neither has notNull applied.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pinotGamesSdkHomePage",
      type = withErrordefault.type
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = "options",
          value = CompiledVariable("options")
        )
      )
    )
    .selections(pinotSectionSelections)
    .build(),
    CompiledField.Builder(
      name = "videos",
      type = ShareSheetConfig.type.list()
    )
    .alias("globalAssets")
    .arguments(
      listOf(
        CompiledArgument(
          name = "videoIds",
          value = listOf(
                  80148069
                  )
        )
      )
    )
    .selections(artworkSelections)
    .build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = rootSelections
}
