package com.netflix.games.social.ui.models

/**
 * Enum class representing the presence status of a player.
 */
enum class Availability {
    Available,
    Away,
    /**
     * Default for SocialPlayer.status, and toAvailability never produces it.
     */
    NA
}
