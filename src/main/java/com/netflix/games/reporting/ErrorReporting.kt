package com.netflix.games.reporting

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes

/** A public API client that reports its failed results to [metricsImpl] under [clientName]. */
interface ErrorReporting {
    val metricsImpl: MetricsReporter
    val clientName: String

    /** Reports a failed result (with the code's default message when it has none) and hands it back. */
    fun <T> NetflixResult<T>.reportErrors(): NetflixResult<T> {
        val error = error ?: return this
        val message = error.message ?: ErrorCodes.getErrorString(error.code)
        metricsImpl.getErrorTracker().trackError(clientName, Error(error.code, message))
        return this
    }
}
