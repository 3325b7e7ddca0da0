package com.netflix.games.social

/**
 * Enumeration containing presence Status of users [ONLINE, OFFLINE].
 */
enum class PresenceStatus(val value: Int) {
    /**
     * OnlineProfile presence status.
     */
    ONLINE(0),

    /**
     * OfflineProfile presence status.
     */
    OFFLINE(1);

    private companion object {
        // Unknown values are treated as offline.
        @JvmStatic
        fun fromValue(i: Int): PresenceStatus {
            // Any value other than 0 or 1, including negatives, maps to OFFLINE rather than
            // failing.
            return when (i) {
                0 -> PresenceStatus.ONLINE
                1 -> PresenceStatus.OFFLINE
                else -> PresenceStatus.OFFLINE
            }
        }
    }
}
