/*
 * Describes, as Apollo compiled selections, a `unifiedEntity` field and a `contextualArtwork`
 * field whose nested `artwork` is read under the alias `verticalArtwork`. The private lists are
 * built from the innermost outward, and `CompositeMetrics()` hands out the root list for the
 * normalized cache to walk when it reads or writes records.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object hashCode {
  /**
   * `__typename` is selected first so the fragment can be matched. The fields from `equals.diff()`
   * apply only when the returned type is one of the fourteen listed names, so a `GameUpdate`
   * entity gets them and an unlisted type yields only `__typename`.
   */
  private val __unifiedEntity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
        ).build(),
    CompiledFragment.Builder(
          typeCondition = "UnifiedEntity",
          possibleTypes = listOf("AndroidGame", "Character", "CloudGame", "Episode", "Game", "GameUpdate",
              "GenericContainer", "Genre", "IosGame", "Movie", "Person", "Season", "Show", "Supplemental")
        )
          .selections(
            selections = com.netflix.nfgsdk.internal.graphql.data.fragment.a.equals.diff()
          )
          .build()
  )

  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
        ).build(),
    CompiledFragment.Builder(
          typeCondition = "Image",
          possibleTypes = listOf("Image")
        )
          .selections(
            selections = com.netflix.nfgsdk.internal.graphql.data.fragment.a.diff.CompositeMetrics()
          )
          .build()
  )

  /**
   * The `params` value comes from the operation's `imageParamsForBoxart` variable at run time
   * rather than a literal, so the cache keys this field by whatever value is passed.
   */
  private val __verticalArtwork: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "artwork",
          type = com.netflix.nfgsdk.internal.graphql.data.type.valueOf.getMetric.diff()
        )
          .alias("verticalArtwork")
          .arguments(listOf(
            CompiledArgument(
                name = "params",
                value = CompiledVariable("imageParamsForBoxart")
              )
          ))
          .selections(__image)
          .build()
  )

  /**
   * This list must stay below the lists it nests, because object properties are initialized in
   * declaration order.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "unifiedEntity",
          type = com.netflix.nfgsdk.internal.graphql.data.type.submitStatRecord.set.getMetric()
        )
          .selections(__unifiedEntity)
          .build(),
    CompiledField.Builder(
          name = "contextualArtwork",
          type = com.netflix.nfgsdk.internal.graphql.data.type.ServerElementPageDataPageData.putMetric.getMetric()
        )
          .selections(__verticalArtwork)
          .build()
  )

  @JvmStatic
  public fun CompositeMetrics(): List<CompiledSelection> = rootSelections
}
