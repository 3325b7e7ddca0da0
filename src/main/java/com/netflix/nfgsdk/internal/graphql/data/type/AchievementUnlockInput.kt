/*
 * Carries the achievement name and key for an unlock input as a value type, so two instances with
 * equal strings are equal and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public class AchievementUnlockInput(
  public val achievementName: String,
  public val idempotentKey: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementUnlockInput) return false
    if (achievementName != other.achievementName) return false
    if (idempotentKey != other.idempotentKey) return false
    return true
  }

  /**
   * Combines both fields with the usual 31 multiplier, matching the two fields that equals
   * compares.
   */
  override fun hashCode(): Int = achievementName.hashCode() * 31 + idempotentKey.hashCode()

  override fun toString(): String =
      "NGPAchievement_UnlockInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
}
