/*
 * Pairs a NetflixResult with a trace id, which may be null.
 */
package com.netflix.games

public data class ResultHolder<T>(
    public val result: NetflixResult<T>,
    public val traceId: String?
)
