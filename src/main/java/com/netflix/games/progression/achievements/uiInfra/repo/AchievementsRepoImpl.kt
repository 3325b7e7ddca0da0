package com.netflix.games.progression.achievements.uiInfra.repo

import com.netflix.games.progression.achievements.Timestamps
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.EntryHelpers
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsDataSource
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.progression.achievements.uiInfra.api.models.StatusKind

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The data source may be null; every read then yields empty results or zero counts, and markSeen
 * does nothing.
 */
internal class AchievementsRepoImpl(
    private val dataSource: AchievementsDataSource?
) : AchievementsRepo {
    override fun counts(): Flow<AchievementCount> = dataSource?.counts()
        ?: flowOf(AchievementCount(0, 0))

    override fun observe(filter: AchievementFilter): Flow<List<Achievement>> {
        val source = dataSource ?: return flowOf(emptyList())
        // A null flow from the source is treated like an absent source.
        val entryFlow = source.entries(filter) ?: return flowOf(emptyList())
        return entryFlow.map { entries -> entries.map { it.toAchievement() } }
    }

    override suspend fun fetch(): List<Achievement> {
        val source = dataSource ?: return emptyList()
        return source.allEntries()?.map { it.toAchievement() } ?: emptyList()
    }

    override fun observeAll(): Flow<List<Achievement>> {
        val source = dataSource ?: return flowOf(emptyList())
        val entryFlow = source.observeEntries() ?: return flowOf(emptyList())
        return entryFlow.map { entries -> entries.map { it.toAchievement() } }
    }

    override suspend fun markSeen(ids: List<String>) {
        dataSource?.markSeen(ids)
    }

    /**
     * The fourth argument comes from enabledFlag() when the collector state has a metric,
     * otherwise from isValid(); a missing metric becomes an empty string.
     */
    fun AchievementEntry.toAchievement() = Achievement(
        id(),
        metric() ?: "",
        label(),
        if (EntryHelpers.hasMetric(collectorState())) enabledFlag() else isValid(),
        status(),
    )

    // Entries whose collector state has a metric are described by that metric.
    private fun AchievementEntry.label(): String {
        val state = collectorState()
        return if (EntryHelpers.hasMetric(state)) metricName() ?: "" else fallbackName() ?: ""
    }

    /**
     * Uses the same hasMetric test as label() and the flag in toAchievement().
     */
    private fun AchievementEntry.status(): AchievementStatus {
        val state = collectorState()
        return if (EntryHelpers.hasMetric(state)) {
            AchievementStatus.Metric(StatusKind.Metric, EntryHelpers.metricValue(state))
        } else {
            // A missing raw timestamp leaves the time null instead of failing.
            AchievementStatus.Timed(
                rawTimestamp()?.toLong()?.let { Timestamps.fromLong(it) },
                EntryHelpers.collectorIdentity(state)
            )
        }
    }
}
