/*
 * Holds the Apollo object-type descriptor for NGPAchievement_MarkAsReadSuccess, which declares no
 * interfaces; Accessor.type() returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object AchievementMarkAsReadSuccessType {
  val type: ObjectType =
      ObjectType(
          name = "NGPAchievement_MarkAsReadSuccess",
      )
      
  object Accessor {
    fun type(): ObjectType = AchievementMarkAsReadSuccessType.type
  }
}
