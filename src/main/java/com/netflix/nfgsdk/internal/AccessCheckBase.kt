/*
 * Base class for player access checks that reports each check to the ClLogger. Construction
 * records a start time and logs a PlayerAccessCheck event. Subclasses implement checkAccess.
 * logResult takes a result and logs an error event for failed statuses, plus an end event with the
 * time elapsed since construction. Protected getters expose constructor values to subclasses.
 */
package com.netflix.nfgsdk.internal

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheck
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Timing
import com.netflix.games.player.access.AccessCheckResult
import com.netflix.games.player.access.AccessState
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserState
import com.netflix.nfgsdk.internal.metrics.MetricsProvider

abstract class AccessCheckBase(private val gameAppContext: GameAppContext,
                               private val platform: NetflixPlatform,
                               private val userAgent: UserAgent,
                               private val logger: ClLogger,
                               private val userState: UserState,
                               private val metricsProvider: MetricsProvider,
                               private val playerId: String) {
    /**
     * Set at construction, so the durations logged by logResult cover all the time since the
     * object was built, not only checkAccess.
     */
    private val startTime = Timing.clock.now()

    init {
        logger.logEvent(PlayerAccessCheck(playerId, metricsProvider.metricsId, null))
    }

    protected fun getPlayerId() = playerId
    abstract suspend fun checkAccess(): AccessCheckResult
    protected fun getUserState() = userState
    protected fun getMetricsProvider() = metricsProvider
    protected fun getUserAgent() = userAgent

    protected fun logResult(result: AccessCheckResult) {
        if (result.status.isFailure) {
            // The end event below reads the clock again, so its duration can be slightly larger
            // than this one.
            val elapsed = Timing.clock.now() - startTime
            val error = ErrorDetails(
                    result.status.errorCode.name,
                    result.status.errorCode.code.toString(),
                    false,
                    null,
                    null
            )
            logger.logEvent(PlayerAccessCheckError(
                    1L,
                    elapsed,
                    null,
                    playerId,
                    ErrorType.auth,
                    error,
                    metricsProvider.metricsId,
                    null))
        }

        // Only AUTHORIZED counts as success; any other access state is logged as false even when
        // the status is not a failure.
        val authorizationSuccess = result.accessState == AccessState.AUTHORIZED

        // Logged for every result, so the error code and name are included even on success.
        logger.logEvent(PlayerAccessCheckEnd(
                authorizationSuccess,
                result.message,
                result.isRetryable,
                1L,
                result.status.errorCode.code.toString(),
                result.status.errorCode.name,
                Timing.clock.now() - startTime,
                playerId,
                metricsProvider.metricsId,
                null))
    }
}
