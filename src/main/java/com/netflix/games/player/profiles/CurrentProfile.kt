package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** The signed-in player's profile, with its legacy gamer credentials read on each call. */
abstract class CurrentProfile(val playerId: String, val handle: String?, val locale: String?) {
    abstract fun getLegacyGamerAccessToken(): NetflixResult<String>

    abstract fun getLegacyGamerProfileId(): NetflixResult<String>
}
