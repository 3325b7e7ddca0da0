package com.netflix.games.internal

/**
 * The game's current session (written from its one caller, LoggingUtils.getSessionId): the id of
 * the CL session the game is in, 0 until one is set.
 */
object GameSession {
    @JvmField
    var current: Current = Current(0L)

    class Current(val sessionId: Long)
}
