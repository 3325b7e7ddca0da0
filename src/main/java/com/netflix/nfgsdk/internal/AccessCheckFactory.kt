package com.netflix.nfgsdk.internal

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.hashCode

/**
 * Passes every argument unchanged and in the same order to
 * com.netflix.games.player.access.toString, including mainHandler, which PlayerAccessChecker's
 * constructor does not take.
 */
class AccessCheckFactory : CompositeMetrics {
    override fun putMetric(context: GameAppContext, platform: NetflixPlatform, userAgent: UserAgent, logger: ClLogger, userHash: hashCode, accessProvider: com.netflix.nfgsdk.internal.i.equals, sessionId: String, mainHandler: com.netflix.games.e.CompositeMetrics): PlayerAccessChecker {
        return com.netflix.games.player.access.toString(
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
