package com.netflix.games.progression.achievements.unlock

import com.netflix.games.network.NetworkStatus as NetworkMonitor
import com.netflix.games.progression.achievements.UnlockStatus
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager as AchievementDao
import com.netflix.games.progression.achievements.network.AchievementApi

/**
 * Fetches the game's achievements for the profile and stores them (written from AchievementUnlocker's
 * call): the server's list replaces the stored locked entries, and what was unlocked here stays.
 */
internal class AchievementFetcher(
    private val achievementDao: AchievementDao,
    private val achievementApi: AchievementApi,
    private val profileGuid: String?,
    private val networkMonitor: NetworkMonitor
) {
    data class Result(val status: UnlockStatus)

    suspend fun fetch(trackingId: String?): Result {
        val profile = profileGuid ?: return Result(UnlockStatus.ERROR_NO_PROFILE)
        if (!networkMonitor.isOnline()) return Result(UnlockStatus.ERROR_NETWORK)
        val response = achievementApi.fetch(profile)
        response.entries?.let { achievementDao.replaceEntries(profile, it) }
        return Result(response.status)
    }
}
