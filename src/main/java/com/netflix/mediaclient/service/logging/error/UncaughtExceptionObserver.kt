package com.netflix.mediaclient.service.logging.error

/** Sees an uncaught exception before the handler that was in place gets it. */
fun interface UncaughtExceptionObserver {
    fun onUncaughtException(thread: Thread, throwable: Throwable, handler: Thread.UncaughtExceptionHandler)
}
