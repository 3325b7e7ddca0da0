package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class AchievementStatus(
  val __typename: String,
  /**
   * Will only be set if the achievement has been unlocked
   */
  val onNGPAchievement_Unlocked: OnNGPAchievement_Unlocked?,
  /**
   * Will only be set if the achievement has not been unlocked
   */
  val onNGPAchievement_Locked: OnNGPAchievement_Locked?,
) : Fragment.Data {
  data class OnNGPAchievement_Unlocked(
    val unlockedAt: Any,
    val markedReadAt: Any?,
  )

  data class OnNGPAchievement_Locked(
    val isHidden: Boolean,
  )
}
