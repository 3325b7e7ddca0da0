/*
 * Describes, as Apollo compiled selections, which fields an achievement-details fragment reads and
 * which of them must be present. The object holds one list that is built once, when the object is
 * first accessed, and is read through the selections property.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.StatsDatabase
import com.netflix.nfgsdk.internal.graphql.data.type.close
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive

/**
 * Compiled selections of the achievement details fragment.
 */
object AchievementDetailsFragment {
  /**
   * The three text fields wrapped in notNull() must always be present. lockedIconUrl,
   * unlockedIconUrl, createdAt and lockedSortOrder have no notNull() wrapper, so a response may
   * hold null for any of them.
   */
  val selections: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
              name = "title",
              type = createInterfaceProxy.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "lockedDescription",
              type = createInterfaceProxy.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "lockedIconUrl",
              type = StatsDatabase.type
          ).build(),
          CompiledField.Builder(
              name = "unlockedDescription",
              type = createInterfaceProxy.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "unlockedIconUrl",
              type = StatsDatabase.type
          ).build(),
          CompiledField.Builder(
              name = "createdAt",
              type = close.CompositeMetrics.set()
          ).build(),
          CompiledField.Builder(
              name = "lockedSortOrder",
              type = onReceive.diff()
          ).build()
      )
}
