/*
 * Records a named event with optional string data as a row inserted into a content provider of the
 * calling app's own package, picking the table from the event name. Callers pass a raw string
 * rather than the enum, so any name is accepted.
 */
package com.netflix.nfgsdk.internal.c

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.netflix.mediaclient.Log

internal object EventSink {
    enum class EventName(val eventName: String) {
        ON_PLAYER_TRANSFER("onPlayerTransfer"),
        ON_USER_STATE_CHANGE("onUserStateChange"),
        ON_NETFLIX_UI_VISIBLE("onNetflixUiVisible"),
        ON_NETFLIX_UI_HIDDEN("onNetflixUiHidden"),
        GAME_PLAY_EVENT_START("gamePlayEventStart"),
        GAME_PLAY_EVENT_HEARTBEAT("gamePlayEventHeartbeat"),
        GAME_PLAY_EVENT_STOP("gamePlayEventStop"),
    }

    @JvmStatic
    internal fun logEvent(context: Context, eventName: String, eventData: String?) {
        try {
            // Gameplay start, heartbeat and stop go to gamePlayEvents; every other name, including
            // onPlayerTransfer and unknown strings, falls back to eventlog.
            val tableName = when (eventName) {
                EventName.ON_USER_STATE_CHANGE.eventName,
                EventName.ON_NETFLIX_UI_VISIBLE.eventName,
                EventName.ON_NETFLIX_UI_HIDDEN.eventName -> "eventlog"
                EventName.GAME_PLAY_EVENT_START.eventName,
                EventName.GAME_PLAY_EVENT_HEARTBEAT.eventName,
                EventName.GAME_PLAY_EVENT_STOP.eventName -> "gamePlayEvents"
                else -> "eventlog"
            }
            val url = Uri.parse("content://${context.packageName}.provider/$tableName")

            Log.d(LOG_TAG, "EventSink logEvent($eventName, $eventData) to $url")
            val values = ContentValues().apply {
                put("eventName", eventName)
                put("eventData", eventData)
            }
            context.contentResolver.insert(url, values)
            Log.d(LOG_TAG, "EventSink logEvent($eventName, $eventData) to $url")
        } catch (e: Exception) {
            // Exceptions from parsing or insertion, such as an unknown provider URI, stop here and
            // are only logged.
            Log.d(LOG_TAG, "EventSink logEvent($eventName, $eventData) failed with $e")
        }
    }

    private const val LOG_TAG = "nf_EventSink"
}
