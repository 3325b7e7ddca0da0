package com.netflix.mediaclient.service.logging.error

/** Handles an uncaught exception before the handler that was in place (written from LoggingUtils). */
fun interface CrashHandler {
    fun handleCrash(thread: Thread, throwable: Throwable, originalHandler: Thread.UncaughtExceptionHandler?)
}
