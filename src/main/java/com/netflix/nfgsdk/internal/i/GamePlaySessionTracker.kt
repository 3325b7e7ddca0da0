/*
 * Tracks gameplay time and emits start, stop and heartbeat events for the current session. Elapsed
 * time is accumulatedTicks plus, while running, the clock reading minus startTicks. start sets
 * startTicks, stop folds the running span into accumulatedTicks and clears startTicks, and reset
 * zeroes both. Each event goes to the priority logger on the lifecycle channel and to
 * GamePlayEventLogger, which writes it only when enabled.
 */
package com.netflix.nfgsdk.internal.i

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.CpuMetricsCollector
import com.netflix.mediaclient.util.getClockTicksPerSecond
import com.netflix.nfgsdk.internal.i.b.GamePlayEventLogger

class GamePlaySessionTracker(context: Context) {
    private val sessionManager: getMetric = getMetric(context)
    /**
     * Clock reading at the last start; zero means not running, so the running span counts as zero.
     */
    private var startTicks: Long = 0
    private var accumulatedTicks: Long = 0
    private val eventLogger: GamePlayEventLogger = GamePlayEventLogger(context)

    private val logTag = "nf_game_play"
    private val eventChannel = "games/lifecycleevents"

    fun start() {
        eventLogger.refreshEnabled()
        sessionManager.CompositeMetrics()
        startTicks = getClockTicksPerSecond.set()

        val sessionId = sessionManager.set()
        val activeMeasurement = CpuMetricsCollector.getMetric(sessionManager.set(), sessionId)
        // When CpuMetricsCollector.getMetric returns false for this session, earlier accumulated
        // time is dropped and counting restarts from zero.
        if (!activeMeasurement) {
            accumulatedTicks = 0
        }

        var event = GameplayStart(sessionId, null)

        Logger.logPriorityEvent(event, eventChannel)
        eventLogger.logStart(event)
        Log.putMetric(logTag, "start - sessionId: $sessionId, duration: ${accumulatedTicks + (if (startTicks > 0) getClockTicksPerSecond.set() - startTicks else 0)}")
    }

    fun stop() {
        val sessionId = sessionManager.set()
        Log.putMetric(logTag, "stop -  sessionId: $sessionId, duration: ${accumulatedTicks + (if (startTicks > 0) getClockTicksPerSecond.set() - startTicks else 0)}")
        sessionManager.getMetric()
        var event = GameplayStop(
            accumulatedTicks + (if (startTicks > 0) getClockTicksPerSecond.set() - startTicks else 0),
            sessionId,
            null
        )
        Logger.logPriorityEvent(event, eventChannel)
        eventLogger.logStop(event)
        // Adds the running span to the total; e.g. accumulated 100, start 500, clock 800 gives
        // 400. Clearing startTicks next keeps a second stop from counting it again.
        accumulatedTicks += (if (startTicks > 0) getClockTicksPerSecond.set() - startTicks else 0)
        this.startTicks = 0
    }

    fun heartbeat() {
        val duration = accumulatedTicks + (if (startTicks > 0) getClockTicksPerSecond.set() - startTicks else 0)
        val sessionId = sessionManager.set()
        // Heartbeats are skipped when no time has accrued or there is no session id.
        if (duration > 0 && sessionId != null) {
            val event = GameHeartbeat(duration, sessionId, null)
            Logger.logPriorityEvent(event, eventChannel)
            eventLogger.logHeartbeat(event)
            Log.putMetric(logTag, "heartbeat - sessionId: $sessionId, duration: $duration")
        } else {
            Log.putMetric(logTag, "heartbeat - skip - sessionId: $sessionId, duration: $duration")
        }
    }

    fun currentSessionId(): String? {
        return sessionManager.set()
    }

    fun reset(nextSessionId: String?) {
        Log.putMetric(logTag, "resetting session: $nextSessionId")
        startTicks = 0
        accumulatedTicks = 0
        sessionManager.putMetric()
    }
}
