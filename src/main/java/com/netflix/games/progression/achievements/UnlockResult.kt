/*
 * Models an unlock outcome: Success always reports SUCCESS, Failure carries the given status, and
 * both hold a non-null achievement and an optional trace ID (null by default for Failure).
 */
package com.netflix.games.progression.achievements

sealed interface UnlockResult {
    val status: ResultStatus
    val achievement: Achievement
    val traceId: String?

    data class Success(
        override val achievement: Achievement,
        override val traceId: String?
    ) : UnlockResult {
        override val status: ResultStatus = ResultStatus.SUCCESS
    }

    data class Failure(
        override val status: ResultStatus,
        override val achievement: Achievement,
        override val traceId: String? = null
    ) : UnlockResult
}
