package com.netflix.games

/** A value or an error, read through [Failure.error]. */
sealed interface OperationResult<out A, out X> {
    data class Success<out A>(val value: A) : OperationResult<A, Nothing>

    class Failure<out X : Any>(private val error: X) : OperationResult<Nothing, X> {
        fun error(): X = error
    }
}
