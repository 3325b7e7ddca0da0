/*
 * Maps DRM and crypto exceptions to Status values and reports handled errors to the CL logger, the
 * log and crash reporting. The companion keeps a timestamp in preferences to tell whether a
 * DRM-failure status repeats within a 15-minute window. mapToStatus and handleError do not call
 * each other: the caller chooses the StatusCode that handleError receives. isDrmErrorWithinWindow
 * reads and also overwrites the stored timestamp, so calling it twice for one error makes the
 * second call return true.
 */
package com.netflix.mediaclient.service.deviceauth.crypto

import android.content.Context
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Games
import com.netflix.games.performance.crashreporting.CrashReporting
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.error.handler.ErrorContext
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.ProvideKeyResponseFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException
import unnamed.StringTable8
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class CryptoErrorManager(
        private val context: Context,
        private val logger: ClLogger
) : ErrorHandler {

    override fun mapToStatus(error: Throwable): Status = when {
        error is KeyRequestFailedException -> CommonStatus.KEY_REQUEST_FAILED
        error is ProvideKeyResponseFailedException -> CommonStatus.PROVIDE_KEY_RESPONSE_FAILED
        error is RestoreKeyFailedException -> CommonStatus.RESTORE_KEY_FAILED
        // NO_CONNECTIVITY applies only to a RuntimeException wrapping an UnknownHostException
        // while the device reports no connection. The same exception on a connected device falls
        // through to DRM_FAILURE.
        error is RuntimeException && error.cause is UnknownHostException && !com.netflix.mediaclient.util.ConnectivityUtils.isConnected(context) -> CommonStatus.NO_CONNECTIVITY
        else -> CommonStatus.DRM_FAILURE
    }

    override fun handleError(drmContext: ErrorContext, statusCode: StatusCode, exception: Throwable?) {
        // The event is always typed as drm, whatever the status code, and carries the status name,
        // its numeric value and the stack trace text of exception.
        val errorEvent = ErrorOccurred(
                null,
                null,
                ErrorType.drm,
                ErrorDetails(
                        statusCode.name,
                        statusCode.value.toString(),
                        false,
                        Log.stackTraceToString(exception),
                        null
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
                null
        )
        logger.logEvent(errorEvent)
        // With an exception, the error is logged with its cause and sent to crash reporting;
        // without one, only the status code is logged.
        exception?.let {
            Log.errorWithCause("nf_cryptoErrorManager", statusCode.toString(), it)
            CrashReporting.getInstance().logHandledException(it)
        } ?: Log.error("nf_cryptoErrorManager", statusCode.toString())
    }

    companion object {
        /**
         * That is 900,000 ms.
         */
        private val WINDOW = TimeUnit.MINUTES.toMillis(15)

        @JvmStatic
        fun resetLastErrorTimestamp(context: Context) {
            PreferenceUtils.remove(context, "nf_drm_last_error_timestamp")
        }

        private fun isDrmStatus(statusCode: StatusCode) = when (statusCode) {
            StatusCode.DRM_FAILURE_KEY_REQUEST,
            StatusCode.DRM_FAILURE_PROVIDE_KEY_RESPONSE,
            StatusCode.DRM_FAILURE_RESTORE_KEY -> true

            else -> false
        }

        // Stores the current time and reports whether the previous error lies within the window
        private fun isRecentDrmError(context: Context?): Boolean {
            // A null context returns false and leaves the stored timestamp untouched.
            context ?: return false

            val now = Games.wallClockMillis()
            val key = StringTable8.getString(11306)
            val lastErrorTime = PreferenceUtils.getLong(context, key, 0)
            PreferenceUtils.putLong(context, key, now)

            // A stored 0 means no earlier error, so the first call returns false. For example,
            // with a stored 1,000,000 and now 1,500,000, the check 1,500,000 < 1,900,000 returns
            // true. Each call restarts the window from now.
            return lastErrorTime != 0L && now < lastErrorTime + WINDOW
        }

        fun isDrmErrorWithinWindow(context: Context?, statusCode: StatusCode): Boolean {
            // Non-DRM status codes return false without reading or writing the stored timestamp.
            if (!isDrmStatus(statusCode)) return false
            return isRecentDrmError(context)
        }

        fun windowMs() = WINDOW
    }
}
