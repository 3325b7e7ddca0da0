/*
 * Pairs the number of unlocked achievements with the total number of achievements.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

data class AchievementCount (
    val unlocked: Int,
    val total: Int
)
