/*
 * Holds the descriptor for the object type NGPAchievement_ArchivedAchievementError as a companion
 * constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class ArchivedAchievementErrorType {
  companion object {
    public val type: ObjectType = ObjectType("NGPAchievement_ArchivedAchievementError")
  }
}
