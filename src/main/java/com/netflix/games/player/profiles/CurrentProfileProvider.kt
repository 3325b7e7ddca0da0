package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** Where the profiles API reads the current profile and keeps the preferred language. */
internal interface CurrentProfileProvider {
    fun getCurrentProfile(): NetflixResult<CurrentProfile>

    fun setPreferredLanguage(lang: String)
}
