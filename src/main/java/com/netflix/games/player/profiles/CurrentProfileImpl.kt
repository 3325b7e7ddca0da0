/*
 * A CurrentProfile that passes token, game URL and locale to its base class and hands both legacy
 * gamer lookups to the supplied LegacyGamerCredentials.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

internal class CurrentProfileImpl(
    token: String,
    gameUrl: String?,
    locale: String?,
    private val gamerAccessToken: LegacyGamerCredentials,
) : CurrentProfile(
    token,
    gameUrl,
    locale,
) {
    override fun getLegacyGamerAccessToken(): NetflixResult<String> = gamerAccessToken.getAccessToken()

    override fun getLegacyGamerProfileId(): NetflixResult<String> = gamerAccessToken.getProfileId()
}
