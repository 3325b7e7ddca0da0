/*
 * Writes gameplay start, stop and heartbeat events as JSON strings, each under its own key from
 * the GAME_PLAY_EVENT_* entries, through putMetric.diff with the context. Writing is off until
 * refreshEnabled turns it on, which GamePlaySessionTracker calls at each start before logging.
 */
package com.netflix.nfgsdk.internal.i.b

import android.content.Context
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.getTotalCores
import com.netflix.mediaclient.util.putMetric

class GamePlayEventLogger(var context: Context) {

    companion object {
        private const val TAG = "nf_game_play_state_automation"
    }

    /**
     * Once set true it is never reset here, so a later refresh with the setting removed leaves
     * logging on.
     */
    private var enabled :Boolean = false

    fun refreshEnabled() {
        // Logging is enabled only when the putMetric.CompositeMetrics check passes and
        // log_game_play_events is the exact string "true".
        if (putMetric.CompositeMetrics()) {
            val logGPEvents = getTotalCores.set(context, "log_game_play_events", null)
            if (logGPEvents != null && logGPEvents == "true") {
                enabled = true
            }
        }
    }

    fun logStart(gameplayStart: GameplayStart) {
        if (enabled) {
            // Converted once so the logged text and the stored value come from the same JSON
            // object.
            val gamePlayEvents = gameplayStart.toJSONObject()
            Log.putMetric(TAG, "putting  start %s", gamePlayEvents)
            com.netflix.nfgsdk.internal.c.putMetric.diff(
                    context,
                    com.netflix.nfgsdk.internal.c.putMetric.getMetric.GAME_PLAY_EVENT_START.diff(),
                    gamePlayEvents.toString()
            )
        }
    }

    fun logStop(gameplayStop: GameplayStop) {
        if (enabled) {
            val gamePlayEvents = gameplayStop.toJSONObject()
            Log.putMetric(TAG, "putting  %s", gamePlayEvents)
            com.netflix.nfgsdk.internal.c.putMetric.diff(
                    context,
                    com.netflix.nfgsdk.internal.c.putMetric.getMetric.GAME_PLAY_EVENT_STOP.diff(),
                    gamePlayEvents.toString()
            )
        }
    }

    fun logHeartbeat(gameHeartbeat: GameHeartbeat) {
        if (enabled) {
            val gamePlayEvents = gameHeartbeat.toJSONObject()
            Log.putMetric(TAG, "putting %s", gamePlayEvents)
            com.netflix.nfgsdk.internal.c.putMetric.diff(
                    context,
                    com.netflix.nfgsdk.internal.c.putMetric.getMetric.GAME_PLAY_EVENT_HEARTBEAT.diff(),
                    gamePlayEvents.toString()
            )
        }
    }
}
