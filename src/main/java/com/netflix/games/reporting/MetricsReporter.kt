package com.netflix.games.reporting

/** A reporter of the SDK's metrics and errors (TelemetryApiImpl is one): its tag and error tracker. */
interface MetricsReporter {
    val tag: String

    fun getErrorTracker(): ErrorTracker
}
