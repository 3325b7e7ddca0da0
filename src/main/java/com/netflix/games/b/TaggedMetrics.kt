/*
 * Lets an implementer log messages under its own tag to a CompositeMetrics, and pass set or
 * NetflixResult values back unchanged while recording any failure they carry. Messages go through
 * add, fetch or update, while failures go through add with the text built inside a lambda.
 */
package com.netflix.games.b

import com.netflix.games.Error
import com.netflix.games.NetflixResult

/**
 * Provides mechanism to handle single tagged metrics
 */
interface TaggedMetrics {
    /**
     * Tag to be logged with class metrics
     */
    val tag: String

    /**
     * Log directly to metrics
     */
    val metrics: CompositeMetrics

    /**
     * Add message to log without providing any information about it's source
     */
    fun recordMessage(message: String) {
        metrics.add(tag, message)
    }

    fun fetchMessage(message: String) {
        metrics.fetch(tag, message)
    }

    fun updateMessage(message: String) {
        metrics.update(tag, message)
    }

    fun <A, X : Any> logFailure(
        set: com.netflix.games.set<out A, out X>,
        let: (X) -> String = Any::toString
    ): com.netflix.games.set<A, X> {
        // Only the diff case is recorded, using putMetric's value formatted by let; getMetric adds
        // nothing.
        when(set) {
            is com.netflix.games.set.getMetric -> Unit
            is com.netflix.games.set.diff -> metrics.add(tag) { applyFunction(let, set) }
        }
        return set
    }

    private fun <X> applyFunction(let: (X) -> String, set: com.netflix.games.set.diff<*, *>): String {
        @Suppress("UNCHECKED_CAST")
        val x = set.putMetric() as X
        return let(x)
    }

    fun <T : Any> logFailure(
        result: NetflixResult<T>,
        let: Error.() -> String = Any::toString
    ): NetflixResult<T> {
        // Records only when error is non-null, which is what the !! in errorMessage relies on.
        if (result.error != null) {
            metrics.add(tag) { errorMessage(let, result) }
        }
        return result
    }

    private fun <T : Any> errorMessage(
        let: Error.() -> String,
        result: NetflixResult<T>
    ): String = let(result.error!!)
}
