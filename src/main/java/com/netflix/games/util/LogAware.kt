/*
 * Gives implementers logging helpers that depend only on logger() and tag(). The two logFailure
 * overloads log an error for a failed NetflixResult or OperationResult and return the same object,
 * so they can wrap an expression in place. The private debug, warn and info helpers send plain
 * messages under the same tag.
 */
package com.netflix.games.util

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.OperationResult

/**
 * Logging helpers for types that supply a [logger] and a [tag]. The
 * `logFailure` overloads log failed results and return them unchanged.
 */
interface LogAware {
    fun logger(): Logger

    fun tag(): String

    fun <T> logFailure(
        result: NetflixResult<T>,
        message: (Error) -> String = Any::toString
    ): NetflixResult<T> {
        // The error is read again with `!!` inside the lambda because the earlier null check is
        // not carried into it. The message is built lazily by the Logger, and by default it is the
        // error's toString.
        if (result.error != null) {
            logger().error(tag()) { message(result.error!!) }
        }
        return result
    }

    fun <A, X : Any> logFailure(
        outcome: OperationResult<A, X>,
        message: (X) -> String = Any::toString
    ): OperationResult<A, X> {
        // Success is a no-op, so only failures are logged, and the outcome is returned either way.
        when (outcome) {
            is OperationResult.Success -> Unit
            is OperationResult.Failure -> logger().error(tag()) { message(outcome.error()) }
        }
        return outcome
    }

    /**
     * These private helpers can be called only from the interface's own default methods.
     */
    private fun debug(message: String) {
        logger().debug(tag(), message)
    }

    private fun warn(message: String) {
        logger().warn(tag(), message)
    }

    private fun info(message: String) {
        logger().info(tag(), message)
    }
}
