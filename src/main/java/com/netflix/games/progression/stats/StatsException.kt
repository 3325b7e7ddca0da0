/*
 * Carries a numeric errorCode along with the message and optional cause of a failed stats request.
 */
package com.netflix.games.progression.stats

internal class StatsException(
    val errorCode: Int,
    message: String,
    cause: Throwable?
) : Exception(message, cause)
