/*
 * Declares a GraphQL union named NGPAchievement_UnlockOutcome with three member object types taken
 * from other classes, and type hands back that one shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

public class AchievementUnlockOutcome {
  public companion object {
    private val unionType: UnionType = UnionType(
      "NGPAchievement_UnlockOutcome",
      AchievementUnlockSuccessType.type,
      Platform.type(),
      snapshot.set()
    )

    public val type: UnionType
      get() = unionType
  }
}
