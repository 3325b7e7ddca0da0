/*
 * Lists the achievement kinds, which AchievementMapper stores by ordinal.
 */
package com.netflix.games.progression.achievements.db

/**
 * Reordering constants changes which kind existing stored ordinals decode to.
 */
enum class AchievementType {
    GOAL_BASED,
    STAT_BASED;

    companion object
}
