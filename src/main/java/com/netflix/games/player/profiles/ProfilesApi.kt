package com.netflix.games.player.profiles

import com.netflix.games.Callback
import com.netflix.games.NetflixResult

/** The current profile, profiles by player id, the preferred language and profile events. */
interface ProfilesApi {
    fun getCurrentProfile(): NetflixResult<CurrentProfile>

    fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult>>)

    fun registerEventHandler(handler: ProfileEventHandler)

    fun resetPreferredLanguage(callback: Callback<String>)

    fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String>)

    fun unregisterEventHandler(handler: ProfileEventHandler)
}
