/*
 * Declares a repository contract that exposes achievements and unlocked-to-total counts as flows,
 * plus suspend calls to fetch or update them.
 */
package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

interface AchievementsRepo {
    fun observeCount(): Flow<AchievementCount>
    /**
     * Takes achievement ids; what updating them does is left to implementers.
     */
    suspend fun updateAchievements(ids: List<String>)
    fun achievements(filter: AchievementFilter): Flow<List<Achievement>>
    suspend fun getAchievements(): List<Achievement>
    fun achievements(): Flow<List<Achievement>>
}
