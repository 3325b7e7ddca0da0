/*
 * Declares two fixed category values, Default and Other, for use in an AchievementFilter.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

sealed interface AchievementCategory {
    object Default : AchievementCategory
    object Other : AchievementCategory
}
