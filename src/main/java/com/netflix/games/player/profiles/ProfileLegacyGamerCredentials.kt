/*
 * Serves a profile's legacy gamer profile id and access token as NetflixResult values, gated by
 * GamesConfig flags and reported through PlayerIdentityMetrics tagged with the session id. Both
 * getters check the config flag first, then whether the stored value is null, and only then return
 * it. The profile-id path logs one error or success event per call. The access-token path logs a
 * request before the same checks and a timed result after them.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.games.internal.TimeProvider
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.config.GamesConfig
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityMetrics
import com.netflix.nfgsdk.internal.session.SessionInfo
import java.util.UUID
import unnamed.StringTable10
import unnamed.StringTable11
import unnamed.StringTable8

/**
 * clock defaults to TimeProvider.source and is used only to time access-token requests.
 */
internal class ProfileLegacyGamerCredentials(private val gamerProfileId: String?, private val gamerAccessToken: String?, private val playerIdentityMetrics: PlayerIdentityMetrics, private val sessionInfo: SessionInfo, private val gamesConfig: GamesConfig, private val clock: TimeSource = TimeProvider.source) :
    LegacyGamerCredentials {
    @Suppress("ReturnCount")
    override fun getProfileId(): NetflixResult<String> {
        // Config is checked before nullness, so a disabled flag gives error -9 even when an id is
        // present.
        if (!gamesConfig.isGamerProfileIdEnabled()) {
            playerIdentityMetrics.logProfileIdError(
                StatusCode.ERROR_GAMER_ACCESS_TOKEN_DISABLED.getValue().toString(),
                StatusCode.ERROR_GAMER_ACCESS_TOKEN_DISABLED.toString(),
                sessionInfo.getSessionId()
            )
            return NetflixResult.withError(-9, StringTable8.getString(6064))
        }
        if (gamerProfileId == null) {
            playerIdentityMetrics.logProfileIdError(
                StatusCode.ERROR_GAMER_PROFILE_ID_IS_NULL.getValue().toString(),
                StatusCode.ERROR_GAMER_PROFILE_ID_IS_NULL.toString(),
                sessionInfo.getSessionId()
            )
            return NetflixResult.withError(-1, StringTable11.read(6065))
        }
        playerIdentityMetrics.logProfileIdSuccess(sessionInfo.getSessionId())
        return NetflixResult.withData(gamerProfileId)
    }

    @Suppress("ReturnCount")
    override fun getAccessToken(): NetflixResult<String> {
        val result: NetflixResult<String>
        // A fresh random UUID per call ties this call's requested and result metric events
        // together.
        val canaryUuid = UUID.randomUUID().toString()
        val startTimeMs = clock.currentTimeMillis()
        playerIdentityMetrics.logAccessTokenRequested(canaryUuid, sessionInfo.getSessionId())
        if (!gamesConfig.isGamerAccessTokenEnabled()) {
            result = NetflixResult.withError(
                -9,
                StringTable8.resolve(6066)
            )
        } else if (gamerAccessToken == null) {
            result = NetflixResult.withError(
                -1,
                StringTable10.lookup(6067)
            )
        } else {
            result = NetflixResult.withData(gamerAccessToken)
        }
        // The duration is the difference of two clock readings; for example, readings of 1000 and
        // 1003 log 3 ms. Every branch reaches this log, including the error branches.
        playerIdentityMetrics.logAccessTokenResult(
            canaryUuid,
            sessionInfo.getSessionId(),
            clock.currentTimeMillis() - startTimeMs,
            result
        )
        return result
    }
}
