/*
 * Either a Success holding a value or a Failure holding an error; Nothing on the unused side lets
 * each fit any Outcome.
 */
package com.netflix.games

public sealed interface Outcome<out Value, out Error> {
    public data class Failure<out Error : Any>(val error: Error) : Outcome<Nothing, Error> {
        override fun toString(): String = "diff(getMetric=$error)"
    }

    public data class Success<out Value : Any>(val value: Value) : Outcome<Value, Nothing> {
        override fun toString(): String = "getMetric(CompositeMetrics=$value)"
    }
}
