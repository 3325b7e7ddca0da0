package com.netflix.mediaclient.service.logging.error

/** Where the SDK reports handled exceptions and errors. */
interface ErrorLogger {
    fun logHandledException(throwable: Throwable)

    fun logError(message: String)
}
