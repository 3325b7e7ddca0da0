package com.netflix.games.player.profiles

/** Told when the current profile changes. */
interface ProfileEventHandler {
    fun onProfileUpdated(currentProfile: Profile)
}
