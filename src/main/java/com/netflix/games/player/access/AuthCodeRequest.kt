/*
 * Tracks a single player auth-code request for logging. Construction fixes a start time and a
 * random request id and logs the start event. fetchAuthCode then gets the code, or fails with -3
 * when there is no current profile, and stores a non-empty code for guest users. It then logs an
 * end event carrying the elapsed time and the mapped error, and returns the result. The object is
 * handed to the repository as its failure reporter, so reportFailure logs error events that share
 * this request's id and start time.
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
import com.netflix.games.internal.TimeSource as Clock
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType.Companion.isGuest
import com.netflix.nfgsdk.internal.auth.AuthorizationCodeRepository
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveErrorMapper
import java.util.UUID

class AuthCodeRequest(
  private val logger: ClLogger,
  private val deviceId: String?,
  private val clock: Clock,
) : AuthorizationFailureReporter {
  /**
   * Set once at construction, so the error and end durations count from object creation, not from
   * when fetchAuthCode is called.
   */
  private val startTime = clock.currentTimeMillis()
  private val authRequestId = UUID.randomUUID().toString()

  init {
    logger.logEvent(
      GetPlayerAuthCode(
        authRequestId,
        deviceId,
        null,
      ),
    )
  }

  override fun reportFailure(errorCode: Int, errorMessage: String?) {
    // For example, created at 1000 ms and failing at 1250 ms gives 250.
    val errorDurationMs = clock.currentTimeMillis() - startTime

    logger.logEvent(
      GetPlayerAuthCodeError(
        1L,
        errorDurationMs,
        null,
        authRequestId,
        ErrorType.identity,
        ErrorDetails(
          ErrorCodes.getErrorString(errorCode),
          errorCode.toString(),
          false,
          errorMessage,
          null,
        ),
        deviceId,
        null,
      ),
    )
  }

  suspend fun fetchAuthCode(userAgent: UserAgent): NetflixResult<String> {
    val authCodeFetcher: NetflixResult<String> =
      if (userAgent.getCurrentProfile() == null) {
        // No current profile: report error -3 without fetching
        NetflixResult.withError(-3)
      } else {
        AuthorizationCodeRepository(
            userAgent.getGraphQLClient(),
            this,
          )
          .fetchAuthorizationCode()
      }

    // The code is stored only when it is non-empty and the user is a guest; errors and codes for
    // non-guests are not stored.
    if (
      authCodeFetcher.data?.isNotEmpty() == true && userAgent.getUserType().isGuest()
    ) {
      authCodeFetcher.data?.let { userAgent.storeGuestAuthCode(it) }
    }
    val errorDurationMs = clock.currentTimeMillis() - startTime

    // Logged on both success and failure; the mapper turns a null error into the end event's error
    // fields.
    logger.logEvent(
      GetPlayerAuthCodeEnd(
        null,
        false,
        1L,
        CloudSaveErrorMapper.toErrorDetails(authCodeFetcher.error),
        CloudSaveErrorMapper.toErrorType(authCodeFetcher.error),
        errorDurationMs,
        authRequestId,
        deviceId,
        null,
      ),
    )
    return authCodeFetcher
  }
}
