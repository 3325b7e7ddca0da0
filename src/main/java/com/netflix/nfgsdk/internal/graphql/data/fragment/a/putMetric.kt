/*
 * Describes an action that can be one of six Pinot action types, as Apollo compiled selections.
 * `__typename` is selected first, and each inline fragment names one distinct possible type, so at
 * most one fragment applies to a given action. All six fragments read a non-null `id`, and only
 * the app-store action also reads `packageName`. The per-type lists are declared before
 * `actionSelections`, which nests them, and `CompositeMetrics()` returns that list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

public object putMetric {
  /**
   * `__startGame`, `__resumeGame`, `__achievements`, `__netflixApp` and `__displayPage` each
   * select only `id`. Because each is a separate list, changing one affects only the fragment that
   * nests it.
   */
  private val __startGame: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.diff.diff().notNull()
        ).build()
  )

  private val __resumeGame: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.diff.diff().notNull()
        ).build()
  )

  private val __achievements: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.diff.diff().notNull()
        ).build()
  )

  /**
   * `packageName` is nullable, so an app-store action without it still fits. `id` is declared
   * non-null in every list here.
   */
  private val __appStore: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.diff.diff().notNull()
        ).build(),
    CompiledField.Builder(
          name = "packageName",
          type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff()
        ).build()
  )

  private val __netflixApp: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.diff.diff().notNull()
        ).build()
  )

  private val __displayPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.diff.diff().notNull()
        ).build()
  )

  /**
   * For `__typename` `PinotResumeGameAction`, only the second fragment matches, so the record
   * holds `__typename` and `id`. For a typename not among the six, only `__typename` is read. This
   * list must stay below the six lists, since properties initialize in declaration order.
   */
  private val actionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
        ).build(),
    CompiledFragment.Builder(
          typeCondition = "PinotStartGameAction",
          possibleTypes = listOf("PinotStartGameAction")
        )
          .selections(
            selections = __startGame
          )
          .build(),
    CompiledFragment.Builder(
          typeCondition = "PinotResumeGameAction",
          possibleTypes = listOf("PinotResumeGameAction")
        )
          .selections(
            selections = __resumeGame
          )
          .build(),
    CompiledFragment.Builder(
          typeCondition = "PinotNavigateToAchievementsAction",
          possibleTypes = listOf("PinotNavigateToAchievementsAction")
        )
          .selections(
            selections = __achievements
          )
          .build(),
    CompiledFragment.Builder(
          typeCondition = "PinotNavigateToAppStoreAction",
          possibleTypes = listOf("PinotNavigateToAppStoreAction")
        )
          .selections(
            selections = __appStore
          )
          .build(),
    CompiledFragment.Builder(
          typeCondition = "PinotNavigateToNetflixAppAction",
          possibleTypes = listOf("PinotNavigateToNetflixAppAction")
        )
          .selections(
            selections = __netflixApp
          )
          .build(),
    CompiledFragment.Builder(
          typeCondition = "PinotNavigateToDisplayPageAction",
          possibleTypes = listOf("PinotNavigateToDisplayPageAction")
        )
          .selections(
            selections = __displayPage
          )
          .build()
  )

  /**
   * This returns the shared root list rather than building a new one on each call.
   */
  @JvmStatic
  public fun CompositeMetrics(): List<CompiledSelection> = actionSelections
}
