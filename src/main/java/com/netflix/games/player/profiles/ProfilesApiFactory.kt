/*
 * Assembles the profiles API: one set of platform, user agent, session manager, logger and metrics
 * objects is wired into a current-profile provider and a profile switcher, and ProfilesClientImpl
 * combines these with the metrics logger.
 */
package com.netflix.games.player.profiles

import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.GamesLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.SessionManager
import com.netflix.mediaclient.service.config.GamesConfig
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.jvm.JvmStatic

object ProfilesApiFactory {
    @JvmStatic
    fun create(
        platform: NetflixPlatform,
        userAgent: UserAgent,
        sessionManager: SessionManager,
        gamesConfig: GamesConfig,
        logger: ClLogger,
        gamesMetrics: GamesLogger,
    ): ProfilesApi {
        // The switcher gets no GamesConfig; only the provider takes it.
        return ProfilesClientImpl(
            UserAgentCurrentProfileProvider(platform, userAgent, sessionManager, gamesConfig, logger, gamesMetrics),
            UserAgentProfileSwitcher(platform, userAgent, sessionManager, logger, gamesMetrics),
            gamesMetrics,
        )
    }
}
