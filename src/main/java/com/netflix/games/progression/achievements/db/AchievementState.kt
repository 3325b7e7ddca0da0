/*
 * Gives each achievement status a stored integer and groups those integers into lists for the
 * DAO's state-list queries. Values rise as an achievement moves from hidden toward notified, and
 * AchievementDao.replaceAll keeps whichever of two entries has the higher value. The companion's
 * predicates test a status against these same lists.
 */
package com.netflix.games.progression.achievements.db

enum class AchievementState(val value: Int) {

    LOCKED_HIDDEN(0),
    LOCKED(2),
    UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK(3),
    UNLOCKED_NOTIFY_USER(4),
    UNLOCKED_AWAIT_SERVER_NOTIFY(5),
    UNLOCKED_NOTIFIED(6, );

    companion object {
        /**
         * Built once when the class loads; an integer with no status, such as 1, gets null from
         * this map.
         */
        private val statusMap = AchievementState.values().associateBy { it.value }
        
        /**
         * Holds LOCKED as well as the local-unlock status.
         */
        @JvmField
        val awaitUnlockStatuses = listOf(
            LOCKED.value, UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.value
        )

        private val hidden = listOf(
            LOCKED_HIDDEN.value
        )
        private val lockedOrHidden = listOf(
            LOCKED_HIDDEN.value,
            LOCKED.value
        )
        private val valid = listOf(
            LOCKED_HIDDEN.value,
            LOCKED.value
        )
        private val notifyStatuses = listOf(
            UNLOCKED_NOTIFY_USER.value,
            UNLOCKED_AWAIT_SERVER_NOTIFY.value,
            UNLOCKED_NOTIFIED.value
        )
        /**
         * Every status from 3 up, whether or not the server has confirmed the unlock.
         */
        private val unlocked = listOf(
            UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.value,
            UNLOCKED_NOTIFY_USER.value,
            UNLOCKED_AWAIT_SERVER_NOTIFY.value,
            UNLOCKED_NOTIFIED.value,
        )

        fun statusMap() = statusMap

        fun hiddenValues() = hidden

        fun lockedValues() = lockedOrHidden

        fun notifyValues() = notifyStatuses

        fun unlockedValues() = unlocked

        /**
         * Checks run in order: hidden beats all, notified beats locked. So locked=true with
         * notified=true gives UNLOCKED_NOTIFIED, and all false gives UNLOCKED_NOTIFY_USER.
         */
        fun fromFlags(hidden: Boolean, locked: Boolean, notified: Boolean) = when {
            hidden -> LOCKED_HIDDEN
            notified -> UNLOCKED_NOTIFIED
            locked -> LOCKED
            else -> UNLOCKED_NOTIFY_USER
        }

        fun isValidStatus(status: AchievementState): Boolean =
            valid.contains(status.value)

        fun isLocked(status: AchievementState): Boolean =
            lockedValues().contains(status.value)

        fun isHidden(status: AchievementState): Boolean =
            hiddenValues().contains(status.value)

        /**
         * True for 4, 5 and 6, but not for 3, which still awaits the server unlock.
         */
        fun isNotify(status: AchievementState): Boolean =
            notifyValues().contains(status.value)

        fun isNotified(status: AchievementState): Boolean =
            status.value == UNLOCKED_NOTIFIED.value

        fun isAwaitingServerUnlock(status: AchievementState): Boolean =
            status.value == UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.value

        fun isNotifyUser(status: AchievementState): Boolean =
            status.value == UNLOCKED_NOTIFY_USER.value
    }
}
