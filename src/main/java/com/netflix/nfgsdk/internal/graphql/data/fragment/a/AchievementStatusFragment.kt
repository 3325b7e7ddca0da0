/*
 * Declares the selections for an achievement's status, where the fields read depend on the
 * concrete type the server returns. The public list asks for __typename plus two inline fragments,
 * and each fragment points at one of the private lists. Kotlin initializes object properties in
 * source order, so the private lists have to be declared above the list that embeds them, as they
 * are here.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.close
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke

/**
 * Compiled selections of the achievement status fragment.
 */
object AchievementStatusFragment {
  /**
   * These fields are read only when __typename is NGPAchievement_Unlocked. unlockedAt is required,
   * and markedReadAt may be null.
   */
  private val unlockedSelections: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
              name = "unlockedAt",
              type = close.CompositeMetrics.set().notNull()
          ).build(),
          CompiledField.Builder(
              name = "markedReadAt",
              type = close.CompositeMetrics.set()
          ).build()
      )

  /**
   * These fields are read only for NGPAchievement_Locked, so a locked entry yields just __typename
   * and isHidden.
   */
  private val lockedSelections: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
              name = "isHidden",
              type = nativeInvoke.set().notNull()
          ).build()
      )

  /**
   * __typename chooses the branch. A value that is in neither possibleTypes list leaves only
   * __typename selected.
   */
  val selections: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
              name = "__typename",
              type = createInterfaceProxy.type.notNull()
          ).build() ,CompiledFragment.Builder(
              typeCondition = "NGPAchievement_Unlocked",
              possibleTypes = listOf("NGPAchievement_Unlocked")
          ).selections(unlockedSelections).build()
            ,
          CompiledFragment.Builder(
              typeCondition = "NGPAchievement_Locked",
              possibleTypes = listOf("NGPAchievement_Locked")
          ).selections(lockedSelections).build()
      )
}
