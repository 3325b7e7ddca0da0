/*
 * Forwards each EventHandler callback to EventSink.logEvent under a matching event name, after
 * writing a debug log line. Player access changes and transfers are first turned into JSON objects
 * and sent as strings. The UI shown and hidden callbacks send a null payload. The held Context is
 * the only state, and every call passes it on.
 */
package com.netflix.games.player.access.b

import android.content.Context

import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.c.EventSink

import org.json.JSONException
import org.json.JSONObject

/**
 * This EventHandler is used for automation testing only.
 */
class diff(private val context: Context) : EventHandler {

    override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
        Log.d(TAG, "automation test handler received onPlayerAccessChanged")
        // If eventJson returns null, Kotlin's nullable toString sends the text "null" as the
        // payload.
        EventSink.logEvent(
            context,
            EventSink.EventName.ON_USER_STATE_CHANGE.eventName,
            eventJson(event).toString()
        )
    }

    override fun onPlayerTransfer(info: PlayerTransferInfo) {
        Log.d(TAG, "automation test handler received onPlayerTransfer")
        EventSink.logEvent(
            context,
            EventSink.EventName.ON_PLAYER_TRANSFER.eventName,
            transferJson(info).toString()
        )
    }

    override fun onNetflixUiShown() {
        Log.d(TAG, "automation test handler received onNetflixUiVisible")
        EventSink.logEvent(context, EventSink.EventName.ON_NETFLIX_UI_VISIBLE.eventName, null)
    }

    override fun onNetflixUiHidden() {
        Log.d(TAG, "automation test handler received onNetflixUiHidden")
        EventSink.logEvent(context, EventSink.EventName.ON_NETFLIX_UI_HIDDEN.eventName, null)
    }

    /**
     * A JSONException from put gives null instead of propagating. Because org.json's put removes a
     * key whose value is null, PlayerAccessEvent(null, null) serializes as {}.
     */
    private fun eventJson(event: PlayerAccessEvent): JSONObject? {
        return try {
            JSONObject().apply {
                put("current", event.current)
                put("previous", event.previous)
            }
        } catch (ignored: JSONException) {
            null
        }
    }

    /**
     * Follows the same rules as eventJson: a null id leaves out its key, and a JSONException gives
     * null.
     */
    private fun transferJson(info: PlayerTransferInfo): JSONObject? {
        return try {
            JSONObject().apply {
                put("guestPlayerId", info.guestPlayerId)
                put("memberPlayerId", info.memberPlayerId)
                put("transferFromGuest", info.transferFromGuest)
            }
        } catch (ignored: JSONException) {
            null
        }
    }

    companion object {
        /**
         * This tag marks every debug line that the four callbacks write.
         */
        private const val TAG = "nf_AutomationEventHandler"
    }
}
