package com.netflix.mediaclient.service.logging.error

import android.content.Context
import com.netflix.mediaclient.android.app.AppStateMonitor
import com.netflix.mediaclient.service.logging.LoggingUtils

/**
 * Logs handled exceptions as CL events, and records a crash or low-memory end of the game through
 * GameTerminationTracker, which sees uncaught exceptions before the handler already in place.
 */
class ErrorLoggerImpl(context: Context, appStateMonitor: AppStateMonitor) : ErrorLogger {
    private val terminationTracker = GameTerminationTracker(context, appStateMonitor)

    init {
        Thread.getDefaultUncaughtExceptionHandler()?.let { handler ->
            Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
                terminationTracker.onUncaughtException(thread, throwable, handler)
            }
        }
    }

    override fun logHandledException(throwable: Throwable) {
        LoggingUtils.logHandledException(throwable)
    }

    override fun logError(message: String) {
        LoggingUtils.logHandledExceptionInDebug(message)
    }
}
