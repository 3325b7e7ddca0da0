package com.netflix.games.cl

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status

/**
 * Logs the errors a screen shows as `ErrorOccurred` events through [logger] (written from its
 * caller, the menu's action handler): by a detail text and code, or by the failed [Status].
 */
class ClErrorLogger(private val logger: ClLogger) {
    fun logError(type: ErrorType, detail: String, code: String) {
        logger.logEvent(ErrorOccurred(null, null, type, ErrorDetails(detail, code, false, null, null), null, null))
    }

    fun logError(type: ErrorType, status: Status) =
        logError(type, status.getMessage() ?: status.getStatusCode().name, status.getStatusCode().value.toString())
}
