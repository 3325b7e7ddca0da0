/*
 * Declares the GraphQL object type NGPAchievement_AchievementLockedError, which implements no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPAchievement_AchievementLockedError {
  companion object {
    val type: ObjectType = ObjectType("NGPAchievement_AchievementLockedError")
  }
}
