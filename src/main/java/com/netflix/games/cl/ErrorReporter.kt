/*
 * Turns errors into ErrorOccurred events and sends them through the injected ClLogger. All three
 * public methods funnel into reportError. They differ only in how they fill the error name, code,
 * message and blocking flag.
 */
package com.netflix.games.cl

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider

class ErrorReporter(
    private val logger: ClLogger
) {

    /**
     * Takes the code from the status code's numeric value and the name from its name. For example,
     * a code whose value is 5 yields code "5" and its own name as the name.
     */
    fun reportStatus(type: ErrorType, message: String, status: Status, blocking: Boolean) {
        reportError(type, message, status.getStatusCode().getValue().toString(), status.getStatusCode().name, blocking)
    }

    /**
     * A missing status message becomes an empty string, and the error is always marked blocking.
     */
    fun reportStatus(type: ErrorType, status: Status) {
        reportStatus(type, status.getMessage() ?: "", status, true)
    }

    /**
     * Without a Status, the one code string fills both the name and the code slots, and the error
     * is always blocking.
     */
    fun reportMessage(type: ErrorType, message: String, code: String) {
        reportError(type, message, code, code, true)
    }

    /**
     * The message is the only entry in the details array. The event carries the current
     * NetflixPlatformProvider.gamePlaySessionId, read at the moment of each call.
     */
    private fun reportError(type: ErrorType, message: String, code: String, name: String, blocking: Boolean) {
        logger.logEvent(
            ErrorOccurred(
                null,
                null,
                type,
                ErrorDetails(
                    name,
                    code,
                    blocking,
                    null,
                    arrayOf(message),
                ),
                NetflixPlatformProvider.gamePlaySessionId,
                null,
            )
        )
    }
}
