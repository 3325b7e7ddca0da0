package com.netflix.cl

/** Ends, cancels or fails the open exclusive session (action) of a given type. */
object ExtLogger {
    fun endExclusiveAction(type: String?): Boolean =
        Logger.getExclusiveSession(type)?.let { Logger.endSession(it.id) } ?: false

    fun cancelExclusiveAction(type: String?) {
        Logger.getExclusiveSession(type)?.let { Logger.cancelSession(it.id) }
    }

    fun failedExclusiveAction(type: String?, error: Any?): Boolean = endExclusiveAction(type)
}
