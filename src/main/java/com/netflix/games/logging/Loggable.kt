package com.netflix.games.logging

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.mediaclient.Log

/** An API class that logs its calls under [tag] and reports its failed results to [metrics]. */
interface Loggable {
    val metrics: MetricsLogger
    val tag: String

    fun log(message: String) {
        Log.d(tag, message)
    }

    /** Reports a failed result (with the code's default message when it has none) and hands it back. */
    fun <T> logError(result: NetflixResult<T>): NetflixResult<T> {
        val error = result.error ?: return result
        metrics.getErrorTracker().trackError(tag, Error(error.code, error.message ?: ErrorCodes.getErrorString(error.code)))
        return result
    }
}
