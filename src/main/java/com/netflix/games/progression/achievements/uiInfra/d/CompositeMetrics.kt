/*
 * Adapts a nullable metrics source to the achievements repository interface, turning each stored
 * entry into an Achievement. Every flow and call delegates to the source and maps results through
 * toAchievement. When the source is null, flows emit one empty list or zero counts, the fetch
 * returns an empty list, and sync does nothing. Timed entry types take their unlock flag,
 * description and status from timed-specific fields, while other types use validity, label and
 * progress.
 */
package com.netflix.games.progression.achievements.uiInfra.d

import com.netflix.games.progression.achievements.Durations
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementKind
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.MetricsSource
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.progression.achievements.uiInfra.api.models.StatusKind
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class CompositeMetrics(private val source: MetricsSource?) : AchievementsRepo {

    override val achievements: Flow<List<Achievement>>
        get() = source?.entries()?.map { list -> list.map { toAchievement(it) } } ?: flowOf(emptyList())

    override suspend fun achievements(): List<Achievement> {
        return source?.fetchEntries()?.map { toAchievement(it) } ?: emptyList()
    }

    /**
     * With no source, this emits a single count of zero total and zero unlocked.
     */
    override val counts: Flow<AchievementCount>
        get() = source?.run { countFlow() } ?: flowOf(AchievementCount(
            total = 0,
            unlocked = 0,
        ))

    override fun achievementsFor(filter: AchievementFilter): Flow<List<Achievement>> {
        return source?.entriesFor(filter)?.map { list -> list.map { toAchievement(it) } } ?: flowOf(emptyList())
    }

    override suspend fun sync(ids: List<String>) {
        source?.updateMetrics(ids)
    }

    /**
     * A null metric becomes an empty name; timed types report the unlocked field, while others
     * report isValid.
     */
    fun toAchievement(entry: AchievementEntry): Achievement {
        return Achievement(
            id = entry.id,
            name = entry.metric ?: "",
            description = description(entry),
            unlocked = if (AchievementKind.isTimed(entry.type)) entry.unlocked else entry.isValid,
            status = status(entry),
        )
    }

    private fun description(entry: AchievementEntry): String {
        return when {
            AchievementKind.isTimed(entry.type) -> entry.timedLabel()
            else -> entry.label()
        } ?: ""
    }

    /**
     * For non-timed types, progress is converted to Long and then through Durations.fromMillis,
     * and stays null when the entry has no progress. Targets and timed durations both come from
     * AchievementKind, keyed by type.
     */
    private fun status(entry: AchievementEntry): AchievementStatus {
        return when {
            AchievementKind.isTimed(entry.type) -> AchievementStatus.Timed(
                kind = StatusKind.Timed,
                duration = AchievementKind.limit(entry.type),
            )
            else -> AchievementStatus.Progress(
                progress = entry.progress()?.toLong()?.let { Durations.fromMillis(it) },
                target = AchievementKind.value(entry.type),
            )
        }
    }
}
