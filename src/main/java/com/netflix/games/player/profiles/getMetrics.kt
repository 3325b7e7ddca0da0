package com.netflix.games.player.profiles

/**
 * Each factory sets exactly one of profile or error and leaves the other null.
 */
object getMetrics {
    /**
     * Create a ProfileResult with a Profile.
     */
    @JvmStatic
    fun getMetric(profile: Profile): ProfileResult = ProfileResult(profile, null)
    /**
     * Create a ProfileResult with an error code.
     */
    @JvmStatic
    fun diff(code: Int): ProfileResult = ProfileResult(null, com.netflix.games.Error(code))
}
