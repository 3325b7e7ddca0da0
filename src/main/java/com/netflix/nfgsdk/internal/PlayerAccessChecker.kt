/*
 * Base for player access checks that brackets one check with analytics events. Construction
 * records a start time and logs PlayerAccessCheck, subclasses do the work in checkAccess, and
 * logResult logs the outcome with the time elapsed since construction. userAgent, userHash,
 * accessProvider and sessionId are protected for subclasses, while the logger stays private, so
 * events only go out through this class.
 */
package com.netflix.nfgsdk.internal

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheck
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeProvider
import com.netflix.games.player.access.AccessState
import com.netflix.games.player.access.CheckAccessResult
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.ProfileGateConfig
import com.netflix.nfgsdk.internal.session.SessionAgent

abstract class PlayerAccessChecker(
    private val appContext: GameAppContext,
    private val platform: NetflixPlatform,
    protected val userAgent: UserAgent,
    private val logger: ClLogger,
    protected val userHash: ProfileGateConfig,
    protected val accessProvider: SessionAgent,
    protected val sessionId: String
) {
    /**
     * Set before the init block runs, so the clock starts at construction; for example, built at
     * 1000 ms with logResult called at 1250 ms gives a duration of 250.
     */
    private val startTime = TimeProvider.currentTimeMillis()

    init {
        logger.logEvent(
            PlayerAccessCheck(
                sessionId,
                accessProvider.getGamePlaySessionId(),
                null
            )
        )
    }

    abstract suspend fun checkAccess(): CheckAccessResult

    protected fun logResult(result: CheckAccessResult) {
        // An error status adds a PlayerAccessCheckError of type auth before the end event. The end
        // event below is logged in every case, and each event computes its own elapsed time.
        if (result.status.isError()) {
            logger.logEvent(
                PlayerAccessCheckError(
                    1L,
                    TimeProvider.currentTimeMillis() - startTime,
                    null,
                    sessionId,
                    ErrorType.auth,
                    ErrorDetails(
                        result.status.getStatusCode().name,
                        result.status.getStatusCode().getValue().toString(),
                        false,
                        null,
                        null
                    ),
                    accessProvider.getGamePlaySessionId(),
                    null
                )
            )
        }
        // The success flag comes only from state being PLAYER_ACCESS_OK, not from the status
        // checked above.
        logger.logEvent(
            PlayerAccessCheckEnd(
                result.state == AccessState.PLAYER_ACCESS_OK,
                result.logReason,
                result.isCached,
                1L,
                result.status.getStatusCode().getValue().toString(),
                result.status.getStatusCode().name,
                TimeProvider.currentTimeMillis() - startTime,
                sessionId,
                accessProvider.getGamePlaySessionId(),
                null
            )
        )
    }
}
