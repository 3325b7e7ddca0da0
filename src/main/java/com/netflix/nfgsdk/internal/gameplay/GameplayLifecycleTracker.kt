/*
 * Measures how long gameplay runs in each session and reports start, stop and heartbeat events
 * both to the event logger and to a metrics recorder. start and stop bracket an active interval:
 * start stamps startTime, and stop folds the interval into accumulatedDuration and zeroes
 * startTime, so every reported duration is the finished intervals plus the one running now. A
 * session tracker owns the session id, and when start sees the same id before and after onStart,
 * the earlier time is kept. reset drops all timing state and clears the tracker.
 */
package com.netflix.nfgsdk.internal.gameplay

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils
import com.netflix.games.internal.TimeProvider
import com.netflix.nfgsdk.internal.metrics.game.GameEventReporter as GameplayEventRecorder
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea

/**
 * Tracks game-play sessions and logs their start, stop and heartbeat events
 */
class GameplayLifecycleTracker(private val context: Context) {
    private val tag = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(14743)
    /**
     * Path under which the start, stop and heartbeat events are all logged.
     */
    private val eventsPath = "games/lifecycleevents"

    private var startTime: Long = 0
    /**
     * Sum of the finished intervals in the current session; the running interval is added only
     * when stop is called.
     */
    private var accumulatedDuration: Long = 0

    private val sessionTracker: SessionTracker = SessionTracker(context)
    private val metricsCollector: GameplayEventRecorder =
        GameplayEventRecorder(context)

    // LifecycleEvent begins - Session starts
    // Tracks the duration for LifecycleEvent
    fun start() {
        metricsCollector.checkEnabled()
        // Read before onStart so it can be compared with the id that onStart leaves behind.
        val previousSessionId = sessionTracker.sessionId()
        sessionTracker.onStart()

        startTime = currentTime
        val sessionId = sessionTracker.sessionId()
        // The same id before and after onStart means the session carried on, so earlier time still
        // counts; a new id restarts the total from zero.
        val fromBackground: Boolean = StringUtils.safeEquals(previousSessionId, sessionId)
        if (!fromBackground) {
            accumulatedDuration = 0
        }

        val event = GameplayStart(sessionId, null)
        Logger.logPriorityEvent(event, eventsPath)
        metricsCollector.onGameplayStart(event)
        Log.d(
            tag, "start - sessionId: " + sessionId
                    + ", duration: " + (accumulatedDuration + this.duration)
        )
    }

    // LifecycleEvent pauses - Session ends
    fun stop() {
        val sessionId = sessionTracker.sessionId()
        Log.d(
            tag, "stop -  sessionId: " + sessionId + ", duration: " +
                    (accumulatedDuration + this.duration)
        )
        sessionTracker.onStop()

        val event = GameplayStop(
            accumulatedDuration + this.duration,
            sessionId,
            null
        )
        Logger.logPriorityEvent(event, eventsPath)
        metricsCollector.onGameplayStop(event)

        // Save the duration for this last interval
        // Reset the start time
        accumulatedDuration += duration
        // Zeroing must come after the interval is added, because duration reads startTime; for
        // example, start at 1000 and stop at 4000 adds 3000, and a heartbeat before the next start
        // reports 3000.
        startTime = 0
    }

    /**
     * To close/end the current session, session times are reset
     */
    fun reset(sessionId: String?) {
        Log.d(tag, "resetting session: $sessionId")
        startTime = 0
        accumulatedDuration = 0

        sessionTracker.clear()
    }

    /**
     * Length of the running interval, or 0 when no interval is open because startTime is 0.
     */
    private val duration: Long
        // Calculation of duration with current time and start time
        get() = if (startTime > 0) {
            currentTime - startTime
        } else 0

    private val currentTime: Long
        get() = TimeProvider.currentTimeMillis()

    fun currentSessionId(): String? {
        return sessionTracker.sessionId()
    }

    fun heartbeat() {
        val duration = accumulatedDuration + this.duration
        val sessionId = sessionTracker.sessionId()
        // Skips reporting when nothing has been timed yet or there is no session id.
        if (duration > 0 && sessionId != null) {
            val event = GameHeartbeat(duration, sessionId, null)
            Logger.logPriorityEvent(event, eventsPath)
            metricsCollector.onGameHeartbeat(event)
            Log.d(tag, "heartbeat - sessionId: $sessionId, duration: $duration")
        } else {
            Log.d(tag, "heartbeat - skip - sessionId: $sessionId, duration: $duration")
        }
    }
}
