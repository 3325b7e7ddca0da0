package com.netflix.nfgsdk.internal

import com.netflix.games.cl.ClLogger
import com.netflix.games.player.access.AccessResult
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.SessionInfo
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.i.WebClient

/**
 * One player access check (OnlineCheckAccessWorkflow): decides an [AccessResult] from the user's
 * state, the local session and the server's check, and keeps the result it decided last.
 */
abstract class CheckAccessWorkflow(
    protected val gameAppContext: GameAppContext,
    protected val netflixPlatform: NetflixPlatform,
    protected val userAgent: UserAgent,
    protected val clLogger: ClLogger,
    protected val sessionInfo: SessionInfo,
    protected val webClient: WebClient,
    protected val appId: String,
) {
    private var currentAccessResult: AccessResult? = null

    abstract suspend fun checkPlayerAccess(): AccessResult

    fun getCurrentAccessResult(): AccessResult? = currentAccessResult

    protected fun setCurrentAccessResult(result: AccessResult) {
        currentAccessResult = result
    }
}
