package com.netflix.games.social

import com.netflix.games.Error

/**
 * Both fields may be null; nothing here enforces that exactly one is set.
 */
data class PresenceInfoResult(
    /**
     * Presence information about profile.
     */
    val presence: PresenceInfo?,

    /**
     * Contains error details if any.
     */
    val error: Error?
)
