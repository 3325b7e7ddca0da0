/*
 * Reports player-identity outcomes as CL events. Each method builds one event from its arguments
 * and passes it straight to the injected ClLogger. No state is kept between calls, so the methods
 * can be called in any order. The session id is passed through unchanged and may be null.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.CurrentProfileGetError
import com.netflix.cl.model.event.discrete.game.mobile.GamerProfileIdAccess
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGet
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGetEnd
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.errors.ErrorCodes

/** The profiles API's player-identity CL events: current-profile errors, legacy gamer id and token reads. */
class PlayerIdentityMetrics(private val logger: ClLogger) {

    /**
     * Looks up the name for the error's numeric code through ErrorCodes and also sends the code
     * itself as text, both under the profile error type.
     */
    fun logCurrentProfileError(requestId: String, sessionId: String?, error: Error) {
        logger.logEvent(
            CurrentProfileGetError(
                1L, null, null, requestId, ErrorType.profile,
                ErrorDetails(ErrorCodes.getErrorString(error.code), error.code.toString(), false, null, null),
                sessionId, null
            )
        )
    }

    fun logProfileIdError(code: String, message: String, sessionId: String?) {
        // ErrorDetails takes the message first and then the code, the same order as in the profile
        // error above; the error type here is identity.
        logger.logEvent(ErrorOccurred(null, null, ErrorType.identity, ErrorDetails(message, code, false, null, null), sessionId, null))
    }

    fun logProfileIdSuccess(sessionId: String?) {
        logger.logEvent(GamerProfileIdAccess(sessionId, null, null))
    }

    fun logAccessTokenRequested(requestId: String, sessionId: String?) {
        logger.logEvent(LegacyNetflixAccessTokenGet(sessionId, null, null))
    }

    fun logAccessTokenResult(requestId: String, sessionId: String?, elapsedMs: Long, result: NetflixResult<String>) {
        // Success means only that the result has no error, so a result with a null error logs true
        // whatever its value.
        logger.logEvent(LegacyNetflixAccessTokenGetEnd(sessionId, result.error == null, elapsedMs, null, null, null, requestId, null, null))
    }
}
