package com.netflix.mediaclient.service.logging

import com.netflix.cl.Platform
import com.netflix.mediaclient.Log
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * The CL logger's platform on Android (written from LoggerSetup and the cl Platform it implements):
 * keeps the events' JSON in a batch and hands the batch, as one CLv2 body `{"events":[...]}` under a
 * new key, to its delivery on flush; an event sent on a priority channel flushes at once. With no
 * delivery set, the batch waits for the next flush.
 */
class LoggerPlatform : Platform {
    /** Posts one batch to the logging endpoint. */
    fun interface Delivery {
        fun deliver(key: String, body: String)
    }

    private val batch = ArrayList<JSONObject>()

    @Volatile
    var delivery: Delivery? = null

    override fun send(event: JSONObject, priorityChannel: String?) {
        synchronized(batch) { batch.add(event) }
        if (priorityChannel != null) {
            flush()
        }
    }

    override fun flush() {
        val target = delivery ?: return
        val events = synchronized(batch) {
            if (batch.isEmpty()) return
            val copy = JSONArray(batch)
            batch.clear()
            copy
        }
        val key = UUID.randomUUID().toString()
        Log.d("nf_log_cl", "flush: ${events.length()} events, key $key")
        target.deliver(key, JSONObject().put("events", events).toString())
    }
}
