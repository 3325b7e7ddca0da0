package com.netflix.games.progression.achievements.db

import kotlinx.coroutines.flow.Flow

interface AchievementDao {

    suspend fun storeAchievements(vararg achievements: AchievementEntry)

    // Merges each entry with the stored one before saving: the more advanced status wins,
    // retry counts keep their highest value.
    suspend fun saveAchievements(achievements: Array<out AchievementEntry>) {
        val latestAchievements = achievements.map {
            val existing = getAchievement(it.profileId, it.achievementId)
            var ach = it
            // When nothing is stored yet, or both statuses match, the incoming entry is saved
            // unchanged, so on equal statuses the stored retry counts are not carried over.
            existing?.let { prev ->
                if (prev.status != ach.status) {
                    // keep whichever entry has the more advanced status
                    val latest = if (ach.status >= prev.status) { ach } else { prev }
                    // Location always comes from the incoming entry, even when the stored one
                    // wins. For example, stored status 5 with retry 2 and incoming status 3 with
                    // retry 0 gives the stored entry with retry 2 and the incoming location.
                    ach = latest.copy(
                        retry = ach.retry.coerceAtLeast(prev.retry),
                        addRetry = ach.addRetry.coerceAtLeast(prev.addRetry),
                        location = ach.location
                    )
                }
            }
            ach
        }.toTypedArray()
        // Still called when the input is empty, with no entries.
        storeAchievements(*latestAchievements)
    }

    suspend fun getAchievements(profileId: String): List<AchievementEntry>

    suspend fun getAchievement(profileId: String, achievementId: String): AchievementEntry?

    suspend fun getAchievementStatus(profileId: String, achievementId: String): Int

    suspend fun getAchievementIds(): List<String>

    suspend fun getAchievementsByIds(profileId: String, ids: List<String>): List<AchievementEntry>

    suspend fun incrementUnlockRetryCount(
        profileId: String,
        id: String,
        status: Int
    )

    suspend fun incrementAwaitUnlockRetryCount(
        profileId: String,
        achievementsAwaitingUnlock: List<AchievementEntry>,
        status: Int = AchievementStatus.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.value
    ) {
        // Every entry is counted under the given profileId rather than its own, and an empty list
        // makes no calls.
        achievementsAwaitingUnlock.forEach {
            incrementUnlockRetryCount(profileId, it.achievementId, status)
        }
    }

    suspend fun incrementNotifyRetryCount(
        profileId: String,
        id: String,
        status: Int
    )

    suspend fun incrementAwaitNotifyRetryCount(
        profileId: String,
        achievementsAwaitingNotify: List<AchievementEntry>,
        status: Int = AchievementStatus.UNLOCKED_AWAIT_SERVER_NOTIFY.value
    ) {
        // One increment per entry under the given profileId; an empty list makes no calls.
        achievementsAwaitingNotify.forEach {
            incrementNotifyRetryCount(profileId, it.achievementId, status)
        }
    }

    suspend fun hasAchievements(): Boolean

    suspend fun getAchievementsAwaitingServerUnlock(
        profileId: String,
        status: Int = AchievementStatus.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.value
    ): List<AchievementEntry>

    suspend fun getAchievementsAwaitingServerNotify(
        profileId: String,
        status: Int = AchievementStatus.UNLOCKED_AWAIT_SERVER_NOTIFY.value
    ): List<AchievementEntry>

    suspend fun getNotifyAchievements(
        profileId: String,
        status: Int = AchievementStatus.UNLOCKED_NOTIFY_USER.value
    ): List<AchievementEntry>

    fun getNotifyAchievementsFlow(
        profileId: String,
        status: Int = AchievementStatus.UNLOCKED_NOTIFY_USER.value
    ): Flow<List<AchievementEntry>>

    fun countAchievementsFlow(
        profileId: String
    ): Flow<Int>

    fun countUnlockAchievementsFlow(
        profileId: String,
        achievementStatus: List<Int> = AchievementStatus.unlockedValues()
    ): Flow<Int>

    fun getAchievementsFlow(
        profileId: String,
        lockedOrHidden: List<Int>,
        unlocked: List<Int> = AchievementStatus.unlockedValues(),
        hidden: List<Int> = AchievementStatus.lockedValues()
    ): Flow<List<AchievementEntry>>
}
