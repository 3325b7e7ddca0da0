package com.netflix.mediaclient.service.deviceauth.crypto

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.error.handler.ErrorContext

/** Maps a crypto/DRM failure to a status and reports it (written from CryptoErrorManager). */
interface ErrorHandler {
    fun mapToStatus(error: Throwable): Status

    fun handleError(drmContext: ErrorContext, statusCode: StatusCode, exception: Throwable?)
}
