/*
 * Resolves the user agent's current profile into a NetflixResult for the game and passes a
 * preferred language straight to the user agent. set() gives error -2 if the platform is not
 * ready, which takes priority over everything else. It gives the profile if one is selected and no
 * gate is pending, and -3 otherwise. Each error is reported with a new request id and the store's
 * session id. A returned profile wraps the gamer id and token in an object that shares this
 * store's metrics logger, store and config.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

import java.util.UUID

internal class ProfileStoreImpl(
    private val platform: NetflixPlatform,
    private val userAgent: UserAgent,
    private val store: com.netflix.mediaclient.service.diff,
    private val config: com.netflix.mediaclient.service.config.putMetric,
    logger: ClLogger,
    private val metrics: com.netflix.games.b.CompositeMetrics,
    private val tag: String = ProfileStoreImplTag,
) : com.netflix.games.b.set, isValid {
    /**
     * Built once, so every CurrentProfile from this store and every set() error report share one
     * metrics logger.
     */
    private val metricsLogger = com.netflix.nfgsdk.internal.playeridentity.CompositeMetrics(logger)

    override fun getMetric(): com.netflix.games.b.CompositeMetrics = metrics

    override fun CompositeMetrics(): String = tag

    override fun set(): NetflixResult<CurrentProfile> {
        // The id and token are captured when the profile is built, but their config checks run
        // only when the CurrentProfile properties are read.
        fun UserProfile.addGetGamerProfileIdAndGetGamerAccessToken(): CurrentProfile =
            com.netflix.games.player.profiles.putMetric(
                ucid = ucid,
                fullHandle = fullHandle,
                language = gamePreferredLanguage,
                metric = com.netflix.games.player.profiles.set(
                    profileId = gamerProfileId,
                    accessToken = gamerAccessToken,
                    metrics = metricsLogger,
                    identity = store,
                    config = config,
                ),
            )

        val currentProfile = userAgent.currentProfile
        // Read before branching so the error report after the when can use it; success paths read
        // it too but ignore it.
        val sessionId = store.createMetrics()
        val requestId = UUID.randomUUID().toString()
        val result: NetflixResult<CurrentProfile> = when {
            !platform.putMetric() -> {
                CompositeMetrics("getCurrentProfile() returned platform not initialized")
                NetflixResult.withError(-2, "Platform not initialized")
            }

            // a profile is only returned when one is selected and no profile gate is pending
            currentProfile != null && !userAgent.shouldShowProfileGateOrMenu() ->
                NetflixResult.withData(currentProfile.addGetGamerProfileIdAndGetGamerAccessToken())

            else -> {
                // Reached both when no profile exists and when a gate or menu is pending, so both
                // cases share code -3.
                CompositeMetrics("getCurrentProfile() No profile was selected")
                NetflixResult.withError(-3, "No profile was selected")
            }
        }
        // report failures to the player identity metrics
        result.error?.also { error -> metricsLogger.diff(requestId, sessionId, error) }
        // Only errors were logged above; a successful profile is returned without any metric here.
        return result
    }

    override fun putMetric(language: String) {
        userAgent.preferredLanguage = language
    }

    companion object {
        private const val ProfileStoreImplTag = "ProfileStoreImpl"
    }
}
