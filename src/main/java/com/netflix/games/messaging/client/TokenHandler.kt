/*
 * Declares a suspend contract that handles a string value along with the permission state and
 * returns an Outcome.
 */
package com.netflix.games.messaging.client

import com.netflix.games.Outcome

interface TokenHandler {

    suspend fun handle(value: String, permissionsGranted: Boolean): Outcome<*, *>

    /**
     * Sealed, so a when over TokenResult covers Success and Failure without an else branch.
     */
    sealed interface TokenResult {

        data class Success(val value: String) : TokenResult {
            override fun toString(): String = "CompositeMetrics(diff=$value)"
        }

        data class Failure(val error: Throwable) : TokenResult {
            override fun toString(): String = "diff(putMetric=" +
                error +
                ")"
        }
    }
}
