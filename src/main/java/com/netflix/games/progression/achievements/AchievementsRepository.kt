package com.netflix.games.progression.achievements

/**
 * What AchievementsService calls for the player's achievements (written from its calls); each call
 * answers with a status and, on success, its data.
 */
interface AchievementsRepository {
    suspend fun getAchievementsLocal(): AchievementsResult

    suspend fun showAchievementsUI()

    suspend fun unlockAchievementNow(achievementId: String): UnlockResult
}
