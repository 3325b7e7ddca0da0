package com.netflix.nfgsdk.internal.leaderboard.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.api.leaderboards.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.session.SessionContext

/**
 * Sends leaderboard events through the shared CL Logger. When sessionContext is null, events carry
 * no session data.
 */
internal class CLLeaderboardEventLogger(private val sessionContext: SessionContext?) : LeaderboardEventLogger {

  override fun logStarted(
    leaderboardId: String,
    action: LeaderboardService,
    id: String
  ) {
    Logger.INSTANCE.logEvent(
        LeaderboardEventStarted(
            leaderboardId,
            id,
            action,
            sessionContext?.sessionData(),
            null
        )
    )
  }

  override fun logError(
    leaderboardId: String,
    status: LeaderboardStatus,
    throwable: Throwable
  ) {
    // The error details hold the status name, the numeric status code as a string and the full
    // stack trace text.
    Logger.INSTANCE.logEvent(
        ErrorOccurred(
            null,
            leaderboardId,
            ErrorType.leaderboardApi,
            ErrorDetails(
                status.name,
                status.code.toString(),
                null,
                Log.getStackTraceString(throwable),
                null
            ),
            sessionContext?.sessionData(),
            null
        )
    )
  }

  override fun logCompleted(
    leaderboardId: String,
    id: String?,
    action: LeaderboardService,
    time: String,
    operation: String
  ) {
    // The constructor takes id before leaderboardId here, the reverse of LeaderboardEventStarted.
    // The id may be null.
    Logger.INSTANCE.logEvent(
        LeaderboardEventCompleted(
            id,
            leaderboardId,
            time,
            action,
            operation,
            sessionContext?.sessionData(),
            null
        )
    )
  }
}
