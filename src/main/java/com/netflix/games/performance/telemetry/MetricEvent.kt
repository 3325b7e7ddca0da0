package com.netflix.games.performance.telemetry

import com.google.gson.Gson
import com.netflix.cl.model.event.discrete.game.inGame.InGameEventBase
import org.json.JSONException
import org.json.JSONObject

/**
 * An in-game event as the CL logger takes it (written from GameTelemetry's calls): an
 * InGameEventBase of the gameplay session whose most specific type is the event's name and whose
 * JSON carries the event's data. Data that is no JSON object is an IllegalArgumentException.
 */
class MetricEvent private constructor(
    private val name: String,
    private val data: JSONObject,
    gameplaySessionId: String,
) : InGameEventBase(null, gameplaySessionId, null, null, null) {
    init {
        addContextType(name)
    }

    fun eventName(): String = name

    fun eventData(): JSONObject = data

    override fun toJSONObject(): JSONObject {
        val json = super.toJSONObject()
        for (key in data.keys()) {
            json.put(key, data.get(key))
        }
        return json
    }

    companion object Factory {
        /** The event's own fields (its name aside) are its data. */
        fun fromEvent(event: InGameEvent, gameplaySessionId: String): MetricEvent =
            fromJson(event.name, Gson().toJson(event), gameplaySessionId).also { it.data.remove("name") }

        fun fromJson(name: String, json: String, gameplaySessionId: String): MetricEvent =
            try {
                MetricEvent(name, JSONObject(json), gameplaySessionId)
            } catch (e: JSONException) {
                throw IllegalArgumentException("$name: ${e.message}", e)
            }
    }
}
