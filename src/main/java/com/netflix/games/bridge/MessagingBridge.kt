package com.netflix.games.bridge

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.Outcome

/** The logger a messaging class logs through. */
typealias MetricsSink = com.netflix.games.logging.Logger

/**
 * A messaging class that logs under its tag [senderId] through [metrics] (written from
 * PushNotificationRegistrar, which overrides each member).
 */
interface MessagingBridge {
    val metrics: MetricsSink

    fun senderId(): String

    fun log(message: String) = metrics.debug(senderId()) { message }

    /** Logs a failed outcome as a warning, described by [error], and hands it back. */
    @Suppress("UNCHECKED_CAST")
    fun <T, E> map(result: Outcome<T, E>, error: (E) -> String): Outcome<T, E> {
        if (result is Outcome.Failure<*>) metrics.warn(senderId()) { error(result.error as E) }
        return result
    }

    /** Logs a failed result as a warning, described by [error], and hands it back. */
    fun <T> mapError(result: NetflixResult<T>, error: (Error) -> String): NetflixResult<T> {
        result.error?.let { e -> metrics.warn(senderId()) { error(e) } }
        return result
    }
}
