/*
 * Builds the access checker: create returns an OnlineAccessChecker as the abstract
 * PlayerAccessChecker, so callers only depend on checkAccess and the base logging. Every call
 * makes a fresh instance. Because the base class logs a start event when constructed, each call
 * also logs one PlayerAccessCheck event.
 */
package com.netflix.nfgsdk.internal

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.games.network.NetworkStatus
import com.netflix.games.player.access.OnlineAccessChecker
import com.netflix.mediaclient.service.user.ProfileGateConfig
import com.netflix.nfgsdk.internal.session.SessionAgent

/**
 * Passes every argument unchanged and in the same order to
 * OnlineAccessChecker, including mainHandler, which PlayerAccessChecker's
 * constructor does not take.
 */
class AccessCheckFactory {
    fun create(context: GameAppContext, platform: NetflixPlatform, userAgent: UserAgent, logger: ClLogger, userHash: ProfileGateConfig, accessProvider: SessionAgent, sessionId: String, mainHandler: NetworkStatus): PlayerAccessChecker {
        return OnlineAccessChecker(
            context,
            platform,
            userAgent,
            logger,
            userHash,
            accessProvider,
            sessionId,
            mainHandler
        )
    }
}
