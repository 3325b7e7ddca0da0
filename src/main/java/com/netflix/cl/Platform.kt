package com.netflix.cl

import org.json.JSONObject

/** Where [Logger] hands the JSON of the events it logs (the app's logging transport). */
interface Platform {
    fun send(event: JSONObject, priorityChannel: String?)

    fun flush()
}
