/*
 * Immutable result of a leaderboard entries request: a status, an optional trace id and an
 * optional page of entries.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.api.leaderboard.ResponseStatus

internal data class LeaderboardEntriesResponse(
    val status: ResponseStatus,
    val traceId: String?,
    val page: LeaderboardPageImpl? = null
)
