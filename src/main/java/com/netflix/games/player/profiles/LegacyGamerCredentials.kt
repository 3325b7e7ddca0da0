package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** The legacy gamer profile id and access token of the current profile, read on each call. */
internal interface LegacyGamerCredentials {
    fun getProfileId(): NetflixResult<String>

    fun getAccessToken(): NetflixResult<String>
}
