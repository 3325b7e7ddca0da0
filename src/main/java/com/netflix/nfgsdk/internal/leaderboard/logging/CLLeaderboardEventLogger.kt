/*
 * Turns each stage of a leaderboard request into a client-logging event passed to Logger.logEvent.
 * recordRequest logs a started event and recordResult logs a completed event with the given time
 * and operation strings. recordError logs an error event that carries the status and the
 * throwable's stack trace. Every event carries the game play session id from the optional session
 * context.
 */
package com.netflix.nfgsdk.internal.leaderboard.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.impl.leaderboards.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.session.ActivityAgent as SessionContext

/**
 * The session context may be null, and then every event is logged with a null session id.
 */
internal class CLLeaderboardEventLogger(private val sessionContext: SessionContext?) : LeaderboardEventLogger {

  override fun recordRequest(
    leaderboardId: String,
    action: LeaderboardService,
    id: String
  ) {
    Logger.logEvent(
        LeaderboardEventStarted(
            leaderboardId,
            id,
            action,
            sessionContext?.getGamePlaySessionId(),
            null
        )
    )
  }

  override fun recordError(
    leaderboardId: String,
    status: LeaderboardStatus,
    throwable: Throwable
  ) {
    // The error type is always leaderboardApi. The status's name and its numeric code, turned into
    // a string, fill the details, along with the full stack trace text.
    Logger.logEvent(
        ErrorOccurred(
            null,
            leaderboardId,
            ErrorType.leaderboardApi,
            ErrorDetails(
                status.name,
                status.code.toString(),
                null,
                Log.stackTraceString(throwable),
                null
            ),
            sessionContext?.getGamePlaySessionId(),
            null
        )
    )
  }

  override fun recordResult(
    leaderboardId: String,
    id: String?,
    action: LeaderboardService,
    time: String,
    operation: String
  ) {
    // The id may be null and is passed through unchanged.
    Logger.logEvent(
        LeaderboardEventCompleted(
            id,
            leaderboardId,
            time,
            action,
            operation,
            sessionContext?.getGamePlaySessionId(),
            null
        )
    )
  }
}
