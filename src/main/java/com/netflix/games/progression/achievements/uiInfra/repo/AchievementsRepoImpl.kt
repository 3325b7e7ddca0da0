package com.netflix.games.progression.achievements.uiInfra.repo

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager as AchievementsDataSource
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The panel's and the unlock popup's achievements of the current profile, from the achievement
 * database. The data source or the profile may be null; every read then yields empty results or
 * zero counts, and marking does nothing. The new achievements are the unlocked ones the player has
 * not been shown (UNLOCKED_NOTIFY_USER); updateAchievements marks them notified.
 */
internal class AchievementsRepoImpl(
    private val dataSource: AchievementsDataSource?,
    private val profileGuid: () -> String?,
) : AchievementsRepo {
    override fun observeCount(): Flow<AchievementCount> {
        val source = dataSource ?: return flowOf(AchievementCount(0, 0))
        val profile = profileGuid() ?: return flowOf(AchievementCount(0, 0))
        return source.observeProfileEntries(profile).map { entries ->
            AchievementCount(unlocked = entries.count { !AchievementState.isLocked(it.state) }, total = entries.size)
        }
    }

    override fun achievements(filter: AchievementFilter): Flow<List<Achievement>> {
        val source = dataSource ?: return flowOf(emptyList())
        val profile = profileGuid() ?: return flowOf(emptyList())
        return source.observeEntries(profile, filter).map { entries -> entries.map { it.toAchievement() } }
    }

    override suspend fun getAchievements(): List<Achievement> {
        val source = dataSource ?: return emptyList()
        val profile = profileGuid() ?: return emptyList()
        return source.getPendingNotifications(profile).map { it.toAchievement() }
    }

    override fun achievements(): Flow<List<Achievement>> {
        val source = dataSource ?: return flowOf(emptyList())
        val profile = profileGuid() ?: return flowOf(emptyList())
        return source.observeNotifyEntries(profile).map { entries -> entries.map { it.toAchievement() } }
    }

    override suspend fun updateAchievements(ids: List<String>) {
        val source = dataSource ?: return
        val profile = profileGuid() ?: return
        // Only achievements still waiting for the player are marked, with the time they were shown.
        val shown = source.queryEntries(profile, ids)
            .filter { AchievementState.isNotifyUser(it.state) }
            .map { it.copy(state = AchievementState.UNLOCKED_NOTIFIED, notificationTimestamp = System.currentTimeMillis()) }
        if (shown.isNotEmpty()) source.upsertEntries(shown)
    }

    /**
     * A locked achievement shows its locked description and icon, an unlocked one its unlocked
     * ones; a missing title becomes the achievement's name.
     */
    fun AchievementEntry.toAchievement(): Achievement {
        val locked = AchievementState.isLocked(state)
        return Achievement(
            name,
            title ?: name,
            (if (locked) lockedDescription else unlockedDescription) ?: "",
            if (locked) lockedIconUrl else unlockedIconUrl,
            status(),
        )
    }

    private fun AchievementEntry.status(): AchievementStatus =
        if (AchievementState.isLocked(state)) {
            AchievementStatus.Locked(hidden = AchievementState.isHidden(state))
        } else {
            // A missing unlock time leaves the date null instead of failing.
            AchievementStatus.Unlocked(unlockTimestamp?.let { Date(it) }, AchievementState.isNotified(state))
        }
}
