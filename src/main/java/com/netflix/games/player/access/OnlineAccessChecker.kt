/*
 * Runs one online player access check and reshapes its outcome for the access service. Each
 * checkAccess call builds a fresh OnlineCheckAccessWorkflow and copies the AccessResult it
 * returns, with this checker's session id, into a default CheckAccessResult. It passes that result
 * to logResult and then returns it.
 */
package com.netflix.games.player.access

import com.netflix.games.cl.ClLogger
import com.netflix.games.network.NetworkStatus
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.ProfileGateConfig
import com.netflix.mediaclient.service.user.SessionInfo
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlayerAccessChecker
import com.netflix.nfgsdk.internal.i.WebClient
import com.netflix.nfgsdk.internal.session.SessionAgent

/**
 * The checker AccessCheckFactory builds for one access check: runs OnlineCheckAccessWorkflow and
 * logs its result (PlayerAccessChecker's events) as the service's CheckAccessResult.
 */
class OnlineAccessChecker(
    private val context: GameAppContext,
    private val platform: NetflixPlatform,
    userAgent: UserAgent,
    private val logger: ClLogger,
    userHash: ProfileGateConfig,
    accessProvider: SessionAgent,
    sessionId: String,
    private val networkStatus: NetworkStatus,
) : PlayerAccessChecker(context, platform, userAgent, logger, userHash, accessProvider, sessionId) {
    override suspend fun checkAccess(): CheckAccessResult {
        // userAgent and sessionId here resolve to PlayerAccessChecker's members, because the
        // constructor parameters with those names are not properties. The workflow, SessionInfo
        // and WebClient are new on every call.
        val result = OnlineCheckAccessWorkflow(
            context, platform, userAgent, logger, SessionInfo(context.getContext()),
            WebClient(userAgent, sessionId, context.getContext()), context.getPackageName(), networkStatus,
        ).checkPlayerAccess()
        // copy takes these arguments by position, so they must follow CheckAccessResult's
        // parameter order. gameCheckInput from the AccessResult is not carried over.
        return CheckAccessResult.defaultResult()
            .copy(result.accessState, result.sdkStatus, result.details, result.profileGateReason, result.isOffline, sessionId)
            .also { logResult(it) }
    }
}
