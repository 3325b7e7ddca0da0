/*
 * Each DRM or MSL failure passed to onError is logged under its category and status code, then
 * sent once through the ClLogger as an ErrorOccurred event.
 */
package com.netflix.mediaclient.service.deviceauth.client

import android.content.Context
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.deviceauth.drm.DrmErrorCallback
import com.netflix.mediaclient.service.error.category.ErrorCategory

/**
 * The device-auth client NetflixPlatformFactory shares between DeviceAuthModule (as its
 * DrmErrorCallback) and MslModule: it reports each DRM/MSL failure as an ErrorOccurred event.
 */
class DeviceAuthClientImpl(val context: Context, private val logger: ClLogger) : DrmErrorCallback {
    /**
     * Only ErrorCategory.DRM maps to ErrorType.drm; every other category is reported as
     * ErrorType.auth.
     */
    override fun onError(category: ErrorCategory, code: StatusCode, error: Throwable?) {
        Log.e("nf_deviceAuthClient", "$category error: $code")
        // The event's details hold the status code's name, its numeric value as text, and the
        // stack trace of the throwable, if one was given.
        logger.logEvent(
            ErrorOccurred(
                null, null, if (category == ErrorCategory.DRM) ErrorType.drm else ErrorType.auth,
                ErrorDetails(code.name, code.getValue().toString(), false, Log.stackTraceString(error), null),
                null, null,
            ),
        )
    }
}
