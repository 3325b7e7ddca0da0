package com.netflix.nfgsdk.internal.leaderboard.logging

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.impl.leaderboards.LeaderboardStatus

/** Where LeaderboardClient records each call: its start, its result and its error. */
interface LeaderboardEventLogger {
    fun recordRequest(requestId: String, service: LeaderboardService, leaderboardId: String)

    fun recordResult(requestId: String, traceId: String?, service: LeaderboardService, leaderboardId: String, status: String)

    fun recordError(requestId: String, status: LeaderboardStatus, throwable: Throwable)
}
