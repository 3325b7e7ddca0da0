package com.netflix.games.progression.achievements.uiInfra.api.models

import java.util.Date

sealed interface AchievementStatus : Comparable<AchievementStatus> {

    /**
     * Order is unlocked before locked; unlocked newest date first, undated after; locked visible
     * before hidden. Negating Date.compareTo gives newest first.
     */
    override fun compareTo(other: AchievementStatus): Int {

        // if one is locked and the other is unlocked the locked goes last
        return if (this is Unlocked && other is Locked) -1
        else if (this is Locked && other is Unlocked) 1
        else if (this is Unlocked && other is Unlocked) {

            // compare the date and those with a null date go last
            if (this.unlockedDate == null && other.unlockedDate == null) 0
            else if (this.unlockedDate == null) 1
            else if (other.unlockedDate == null) -1
            else -this.unlockedDate.compareTo(other.unlockedDate)

        } else if (this is Locked && other is Locked) {

            // hidden achievements go last
            if (this.hidden == other.hidden) 0
            else if (this.hidden) 1
            else -1

        } else 0
    }

    data class Unlocked(
        val unlockedDate: Date?,
        val isNotified: Boolean) : AchievementStatus

    /**
     * Lock type plays no part in ordering; only hidden separates locked entries.
     */
    data class Locked(
        val type: LockType = LockType.Standard,
        val hidden: Boolean = false) : AchievementStatus
}
