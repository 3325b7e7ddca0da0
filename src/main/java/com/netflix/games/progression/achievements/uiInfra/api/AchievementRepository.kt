package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow

/** The stored achievements of a profile, as the achievement database manager gives them (written from its members). */
interface AchievementRepository {
    suspend fun logEntries(profileGuid: String?)

    suspend fun getEntries(profileGuid: String): List<AchievementEntry>

    suspend fun reconcileEntries(newEntries: List<AchievementEntry>)

    fun observeNotificationCount(profileGuid: String): Flow<Int>

    fun observeEntryCount(profileGuid: String): Flow<Int>

    fun observeEntries(profileGuid: String, achievementSort: AchievementFilter): Flow<List<AchievementEntry>>
}
