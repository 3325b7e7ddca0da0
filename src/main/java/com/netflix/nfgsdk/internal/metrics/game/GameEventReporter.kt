/*
 * Turns gameplay start, stop and heartbeat events into JSON and hands them to EventSink under
 * matching event names. It does this only after checkEnabled has switched reporting on. The
 * enabled flag is the only state the handlers share. It starts false, so checkEnabled must run
 * before any event is forwarded. Until then, every handler does nothing.
 */
package com.netflix.nfgsdk.internal.metrics.game

import android.content.Context
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.c.EventSink
import unnamed.CompositeMetricStrings
import unnamed.DiffStrings
import unnamed.IsValidStrings
import unnamed.StringTableAdapterA

internal class GameEventReporter(@JvmField var context: Context) {

    /**
     * Only checkEnabled sets this to true, and nothing here sets it back to false.
     */
    private var enabled = false

    // Reporting is switched on only when the stored value matches the expected one.
    fun checkEnabled() {

        // In non-debug builds the preference is never read, so reporting stays off.
        if (DebugUtils.isDebugEnabled()) {
            val field = PreferenceUtils.getStringPref(context, DiffStrings.decodeString2(4863), null)

            // A missing preference (null) or any other value leaves the flag as it was.
            if (field != null && field == IsValidStrings.decodeStringB(25)) {
                enabled = true
            }
        }
    }

    fun onGameplayStop(event: GameplayStop) {
        if (enabled) {
            // The event is serialised once and used for both the debug log and the sink payload.
            val json = event.toJSONObject()
            Log.d(CompositeMetricStrings.decodeStringD(14742), "putting  %s", json)
            // The payload goes to EventSink as a JSON string, not as an object.
            EventSink.logEvent(
                context,
                EventSink.EventName.GAME_PLAY_EVENT_STOP.eventName,
                json.toString()
            )
        }
    }

    fun onGameplayStart(event: GameplayStart) {
        if (enabled) {
            val json = event.toJSONObject()
            Log.d(IsValidStrings.decodeStringC(14742), "putting  start %s", json)
            EventSink.logEvent(
                context,
                EventSink.EventName.GAME_PLAY_EVENT_START.eventName,
                json.toString()
            )
        }
    }

    fun onGameHeartbeat(event: GameHeartbeat) {
        if (enabled) {
            val json = event.toJSONObject()
            Log.d(StringTableAdapterA.lookupLabel(14742), "putting %s", json)
            EventSink.logEvent(
                context,
                EventSink.EventName.GAME_PLAY_EVENT_HEARTBEAT.eventName,
                json.toString()
            )
        }
    }

    companion object
}
