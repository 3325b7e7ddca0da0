package com.netflix.nfgsdk.internal

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheck
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.player.access.isValid
import com.netflix.games.player.access.putMetric
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.hashCode

abstract class PlayerAccessChecker(
    private val appContext: GameAppContext,
    private val platform: NetflixPlatform,
    protected val userAgent: UserAgent,
    private val logger: ClLogger,
    protected val userHash: hashCode,
    protected val accessProvider: com.netflix.nfgsdk.internal.i.equals,
    protected val sessionId: String
) {
    /**
     * Captured at construction, so the durations in both result events are measured from when this
     * checker was created, not from when checkAccess was called.
     */
    private val startTime = com.netflix.games.internal.diff.set.set()

    /**
     * The start event is logged once per instance, from the base constructor, before any subclass
     * code runs.
     */
    init {
        logger.getMetric(
            PlayerAccessCheck(
                sessionId,
                accessProvider.createMetrics(),
                null
            )
        )
    }

    abstract suspend fun checkAccess(): putMetric

    protected fun logResult(result: putMetric) {
        // When this holds, an error event is logged as well as the end event, and always before
        // it.
        if (result.set().set()) {
            logger.getMetric(
                PlayerAccessCheckError(
                    1L,
                    com.netflix.games.internal.diff.set.set() - startTime,
                    null,
                    sessionId,
                    ErrorType.auth,
                    ErrorDetails(
                        result.set().CompositeMetrics().name,
                        result.set().CompositeMetrics().getMetric().toString(),
                        false,
                        null,
                        null
                    ),
                    accessProvider.createMetrics(),
                    null
                )
            )
        }
        // The end event is logged for every result; its success flag is true only for
        // PLAYER_ACCESS_OK.
        logger.getMetric(
            PlayerAccessCheckEnd(
                result.getMetric() == isValid.PLAYER_ACCESS_OK,
                result.putMetric(),
                result.diff(),
                1L,
                result.set().CompositeMetrics().getMetric().toString(),
                result.set().CompositeMetrics().name,
                com.netflix.games.internal.diff.set.set() - startTime,
                sessionId,
                accessProvider.createMetrics(),
                null
            )
        )
    }
}
