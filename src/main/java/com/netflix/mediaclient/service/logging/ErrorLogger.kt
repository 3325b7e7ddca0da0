package com.netflix.mediaclient.service.logging

import com.netflix.mediaclient.util.LogTargets

/** Static entry to the error logger of the default log target; nothing is logged before one is set. */
object ErrorLogger {
    @JvmStatic
    fun logHandledException(throwable: Throwable) {
        LoggingRegistry.getErrorLogger(LogTargets.getDefault())?.logHandledException(throwable)
    }

    @JvmStatic
    fun logError(message: String) {
        LoggingRegistry.getErrorLogger(LogTargets.getDefault())?.logError(message)
    }
}
