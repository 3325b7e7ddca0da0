package com.netflix.games.progression.achievements.db

import kotlinx.coroutines.flow.Flow

/**
 * The achievement table's queries, as AchievementDao_Impl implements them (its SQL is Room's); the
 * replace calls are this interface's own bodies, which the Impl runs in one transaction.
 */
interface AchievementDao {

    suspend fun insertAll(vararg entries: AchievementEntry)

    fun countAchievements(profileGuid: String): Flow<Int>

    fun observeAchievementsSorted(
        profileGuid: String,
        unlockedStates: List<Int>,
        lockedStates: List<Int>,
        hiddenStates: List<Int>
    ): Flow<List<AchievementEntry>>

    /**
     * Stores the profile's list as the server gave it: each entry is merged with the stored one
     * (replaceAll), and a stored entry in [state] that the list no longer holds is removed.
     */
    suspend fun replaceAchievements(profileGuid: String, entries: List<AchievementEntry>, state: Int) {
        replaceAll(*entries.toTypedArray())
        val names = entries.map { it.name }.toSet()
        getAchievementsByState(profileGuid, state).filter { it.name !in names }.forEach {
            deleteAchievement(profileGuid, it.name)
        }
    }

    suspend fun deleteAchievement(profileGuid: String, name: String): Int

    suspend fun getAchievementsForProfile(profileGuid: String): List<AchievementEntry>

    suspend fun getAchievement(profileGuid: String, name: String): AchievementEntry?

    /** The profile's entries in [state] become [entries]: the others in that state are removed. */
    suspend fun replaceAchievementsByState(profileGuid: String, entries: List<AchievementEntry>, state: Int) {
        val names = entries.map { it.name }.toSet()
        getAchievementsByState(profileGuid, state).filter { it.name !in names }.forEach {
            deleteAchievement(profileGuid, it.name)
        }
        insertAll(*entries.toTypedArray())
    }

    // Merges each entry with the stored one before saving: the more advanced status wins,
    // retry counts keep their highest value.
    suspend fun replaceAll(vararg entries: AchievementEntry) {
        val latestAchievements = entries.map {
            val existing = getAchievement(it.profileGuid, it.name)
            var ach = it
            // When nothing is stored yet, or both statuses match, the incoming entry is saved
            // unchanged, so on equal statuses the stored retry counts are not carried over.
            existing?.let { prev ->
                if (prev.state != ach.state) {
                    // keep whichever entry has the more advanced status
                    val latest = if (ach.state.value >= prev.state.value) { ach } else { prev }
                    // The sort order always comes from the incoming entry, even when the stored
                    // one wins. For example, stored status 5 with retry 2 and incoming status 3
                    // with retry 0 gives the stored entry with retry 2 and the incoming order.
                    ach = latest.copy(
                        unlockRetryCount = ach.unlockRetryCount.coerceAtLeast(prev.unlockRetryCount),
                        notifyRetryCount = ach.notifyRetryCount.coerceAtLeast(prev.notifyRetryCount),
                        lockedSortOrder = ach.lockedSortOrder
                    )
                }
            }
            ach
        }.toTypedArray()
        // Still called when the input is empty, with no entries.
        insertAll(*latestAchievements)
    }

    suspend fun getAchievementsByStateOrderedByUnlock(profileGuid: String, state: Int): List<AchievementEntry>

    fun observeAchievementsByState(profileGuid: String, state: Int): Flow<List<AchievementEntry>>

    suspend fun getAchievementsByState(profileGuid: String, state: Int): List<AchievementEntry>

    suspend fun queryStringColumn(): List<String>

    suspend fun getAchievementsByNames(profileGuid: String, names: List<String>): List<AchievementEntry>

    suspend fun hasAchievements(): Boolean

    fun countAchievementsByStates(profileGuid: String, states: List<Int>): Flow<Int>

    suspend fun getAchievementsByStateOrderedByNotification(profileGuid: String, state: Int): List<AchievementEntry>

    suspend fun incrementUnlockRetryCount(profileGuid: String, name: String, state: Int)

    suspend fun incrementNotifyRetryCount(profileGuid: String, name: String, state: Int)

    suspend fun incrementAwaitUnlockRetryCount(
        profileId: String,
        achievementsAwaitingUnlock: List<AchievementEntry>,
        status: Int = AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.value
    ) {
        // Every entry is counted under the given profileId rather than its own, and an empty list
        // makes no calls.
        achievementsAwaitingUnlock.forEach {
            incrementUnlockRetryCount(profileId, it.name, status)
        }
    }

    suspend fun incrementAwaitNotifyRetryCount(
        profileId: String,
        achievementsAwaitingNotify: List<AchievementEntry>,
        status: Int = AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY.value
    ) {
        // One increment per entry under the given profileId; an empty list makes no calls.
        achievementsAwaitingNotify.forEach {
            incrementNotifyRetryCount(profileId, it.name, status)
        }
    }
}
