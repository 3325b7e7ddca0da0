package com.netflix.games.logging

import com.netflix.games.Outcome

/** A class that logs under its [tag] through [logger]. */
interface LoggingTarget {
    val logger: Logger
    val tag: String

    fun log(message: String) = logger.debug(tag) { message }

    /** Logs the outcome (a failure as a warning) and hands it back. */
    fun <A, X> Outcome<A, X>.logResult(): Outcome<A, X> {
        when (this) {
            is Outcome.Success -> logger.debug(tag) { toString() }
            is Outcome.Failure -> logger.warn(tag) { toString() }
        }
        return this
    }
}
