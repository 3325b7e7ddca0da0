/*
 * Tracks one auth code request for client logging. Construction stamps a start time from the
 * clock, creates a random request id and logs a start event. Later, diff logs an error event and
 * set logs an end event. Both use the same id and measure elapsed time from that single start
 * stamp, so the construction time sets the baseline.
 */
package com.netflix.games.player.access

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCode
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeEnd
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.isValid
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.nfgsdk.internal.a.putMetric

import java.util.UUID

/**
 * Encapsulates a single player auth code request/response
 */
class setIsValid(
    private val logger: ClLogger,
    private val source: String?,
    private val clock: isValid
) : equals {

    /**
     * Initializers run in declaration order, so this value is taken before init logs the start
     * event.
     */
    private val startTime: Long = clock.CompositeMetrics()
    private val requestId: String

    init {
        // One id per instance ties the start, error and end events together.
        requestId = UUID.randomUUID().toString()
        logger.getMetric(GetPlayerAuthCode(requestId, source, null))
    }

    override fun diff(errorCode: Int, message: String?) {
        val duration = clock.CompositeMetrics() - startTime
        // The error details carry both ErrorCodes' string for the code and the raw number. For
        // example, code -3 gives "-3".
        logger.getMetric(
            GetPlayerAuthCodeError(
                1L,
                duration,
                null,
                requestId,
                ErrorType.identity,
                ErrorDetails(
                    ErrorCodes.getErrorString(errorCode),
                    errorCode.toString(),
                    false,
                    message,
                    null
                ),
                source,
                null
            )
        )
    }

    /**
     * Fetches an auth code for the current profile, stores it for guest users
     * and logs the end of the request.
     * @param userAgent an instance of a user agent to fetch an auth code for
     * @return a NetflixResult wrapping the auth code or an error on failure
     */
    suspend fun set(userAgent: UserAgent): NetflixResult<String> {
        // With no current profile, the fetch is skipped and the result is error -3.
        val result: NetflixResult<String> = userAgent.currentProfile?.let {
            val result: NetflixResult<String> = putMetric(userAgent.metrics, this).getMetric()

            val authCode = result.data
            // A code is stored only when it is non-empty and UserType.getMetric_3.putMetric
            // accepts the user's type.
            if (!authCode.isNullOrEmpty() && UserType.getMetric_3.putMetric(userAgent.userType)) {
                result.data?.let { userAgent.storeGuestAuthCode(it) }
            }

            result
        } ?: run {
            // no current profile
            NetflixResult.withError(-3)
        }

        // The end event is logged for every outcome, including the missing-profile error. Its
        // error fields come from result.error through the cloudsave helpers.
        val duration = clock.CompositeMetrics() - startTime
        logger.getMetric(
            GetPlayerAuthCodeEnd(
                null,
                false,
                1L,
                com.netflix.nfgsdk.internal.cloudsave.a.setIsValid.putMetric.diff(result.error),
                com.netflix.nfgsdk.internal.cloudsave.a.setIsValid.putMetric.getMetric(result.error),
                duration,
                requestId,
                source,
                null
            )
        )
        // The caller gets the fetch result unchanged; logging does not alter it.
        return result
    }
}
