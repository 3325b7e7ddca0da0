/*
 * Keeps one error logger per log target name; setting a target again replaces its logger, and a
 * target never set gives null.
 */
package com.netflix.mediaclient.service.logging

import com.netflix.mediaclient.service.logging.error.ErrorLogger

/** The error logger set for each log target. */
object LoggingRegistry {
    private val errorLoggers = mutableMapOf<String, ErrorLogger>()

    @JvmStatic
    @Synchronized
    fun setErrorLogger(target: String, logger: ErrorLogger) {
        errorLoggers[target] = logger
    }

    @JvmStatic
    @Synchronized
    fun getErrorLogger(target: String): ErrorLogger? = errorLoggers[target]
}
