package com.netflix.games.reporting

import com.netflix.games.Error
import com.netflix.mediaclient.service.logging.ErrorLogger

/** Reports clients' errors to the SDK's error logger (until the telemetry reporter is built). */
class ErrorLogReporter(override val tag: String) : MetricsReporter, ErrorTracker {
    override fun getErrorTracker(): ErrorTracker = this

    override fun trackError(source: String, error: Error) {
        ErrorLogger.logError("$tag $source: error ${error.code} ${error.message}")
    }
}
