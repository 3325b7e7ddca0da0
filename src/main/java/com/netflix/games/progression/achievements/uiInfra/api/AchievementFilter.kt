/*
 * Carries a list of achievement categories, empty by default, for filtering.
 */
package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCategory

data class AchievementFilter (
    val categories: List<AchievementCategory> = emptyList()
)
