/*
 * Resolves the selected profile from the UserAgent into a CurrentProfile, wrapping its legacy
 * gamer id and token in ProfileLegacyGamerCredentials that share this instance's
 * PlayerIdentityMetrics. getCurrentProfile checks platform initialization, then whether a profile
 * is selected. It logs any resulting error to metrics with a per-call UUID and the session id.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.GamesLogger
import com.netflix.games.logging.LoggingComponent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.SessionManager
import com.netflix.mediaclient.service.config.GamesConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityMetrics
import com.netflix.nfgsdk.internal.session.SessionInfo
import java.util.UUID
import unnamed.StringTable2
import unnamed.StringTable7
import unnamed.StringTable9

internal class UserAgentCurrentProfileProvider(
    private val platform: NetflixPlatform,
    private val userAgent: UserAgent,
    private val sessionManager: SessionManager,
    private val gamesConfig: GamesConfig,
    logger: ClLogger,
    private val gamesMetrics: GamesLogger,
    private val label: String = StringTable2.getString(6020)
) : LoggingComponent, CurrentProfileProvider {
    companion object
    /**
     * Built once from the ClLogger, so every profile returned by this provider reports into the
     * same metrics object.
     */
    private val playerIdentityMetrics = PlayerIdentityMetrics(logger)

    override fun getTag(): String {
        return label
    }

    override fun getLogger(): GamesLogger = gamesMetrics
    override fun setPreferredLanguage(lang: String) {
        userAgent.setPreferredLanguage(lang)
    }

    override fun getCurrentProfile(): NetflixResult<CurrentProfile> {
        val currentProfile = userAgent.getCurrentProfile()
        // The session id is read up front so it is available for the error log at the end.
        val createProfileGateUrl = sessionManager.getSessionId()
        val canaryUuid = UUID.randomUUID().toString()

        // Platform readiness is checked first, so an uninitialized platform gives -2 whatever the
        // user agent returned.
        val result: NetflixResult<CurrentProfile> = if (!platform.isInitialized()) {
            log("getCurrentProfile() returned platform not initialized")
            NetflixResult.withError(-2, StringTable9.decode(6023))
        } else {
            // Even a non-null profile fails with -3 while the user agent says the profile gate or
            // menu should be shown.
            if (currentProfile == null || userAgent.shouldShowProfileGateOrMenu()) {
                log("getCurrentProfile() No profile was selected")
                NetflixResult.withError(-3, StringTable7.decode(6024))
            } else {
                // ucid, fullHandle and gamePreferredLanguage map onto the token, game URL and
                // locale parameters of CurrentProfileImpl.
                val profile = CurrentProfileImpl(
                    currentProfile.ucid,
                    currentProfile.fullHandle,
                    currentProfile.gamePreferredLanguage,
                    ProfileLegacyGamerCredentials(
                        currentProfile.gamerProfileId,
                        currentProfile.gamerAccessToken,
                        playerIdentityMetrics,
                        sessionManager as SessionInfo,
                        gamesConfig
                    )
                )
                NetflixResult.withData(profile)
            }
        }
        // Only failures are logged here; a successful lookup writes no metric.
        result.error?.let {
            playerIdentityMetrics.logCurrentProfileError(
                canaryUuid,
                createProfileGateUrl,
                it
            )
        }
        return result
    }
}
