package com.netflix.games.progression.achievements

import com.netflix.games.Callback

/** The player's achievements: list, unlock, and the achievements panel. */
interface AchievementsApi {
    fun getAchievements(callback: Callback<List<Achievement>>)

    fun showAchievementsPanel()

    fun unlockAchievement(achievementId: String, callback: Callback<Achievement>)
}
