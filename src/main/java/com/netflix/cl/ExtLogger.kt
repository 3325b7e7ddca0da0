package com.netflix.cl

import com.netflix.cl.model.Error
import com.netflix.cl.model.event.session.action.ActionFailed

/** Ends, cancels or fails the open exclusive session (action) of a given type; reports errors. */
object ExtLogger {
    fun endExclusiveAction(type: String?): Boolean =
        Logger.getExclusiveSession(type)?.let { Logger.endSession(it.id) } ?: false

    fun cancelExclusiveAction(type: String?) {
        Logger.getExclusiveSession(type)?.let { Logger.cancelSession(it.id) }
    }

    /** Ends the action with an ActionFailed that carries [errorMessage]. */
    fun failedExclusiveAction(type: String?, errorMessage: String?): Boolean =
        Logger.getExclusiveSession(type)?.let { Logger.endSession(ActionFailed(it, errorMessage)) } ?: false

    fun logError(error: Error) {
        Logger.logError(error)
    }
}
