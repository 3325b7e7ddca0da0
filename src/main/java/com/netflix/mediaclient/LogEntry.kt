package com.netflix.mediaclient

/**
 * One log line being put together: message, throwable and an optional tag (written from its
 * callers, which set it as properties or through withMessage/withThrowable and read it back).
 */
class LogEntry {
    var message: String? = null
    var throwable: Throwable? = null
    var tag: String? = null

    fun withMessage(message: String?): LogEntry = apply { this.message = message }

    fun withThrowable(throwable: Throwable?): LogEntry = apply { this.throwable = throwable }

    fun message(): String? = message

    fun throwable(): Throwable? = throwable

    fun tag(): String? = tag
}
