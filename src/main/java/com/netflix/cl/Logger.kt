package com.netflix.cl

import com.netflix.cl.model.Exclusive
import com.netflix.cl.model.JsonSerializer
import com.netflix.cl.model.context.CLContext
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.util.SessionListener
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The logging event model's logger: it keeps the contexts added and the sessions started, gives
 * each an id, and hands every event's JSON, with the contexts in force, to the [Platform] set by
 * [start]. Events logged before [start] wait and go out when it is called.
 */
object Logger {
    private var platform: Platform? = null
    private var nextId = 1L
    private val contexts = LinkedHashMap<Long, CLContext>()
    private val sessions = LinkedHashMap<Long, Session>()
    private val pending = ArrayList<Pair<JSONObject, String?>>()
    private val listeners = CopyOnWriteArrayList<SessionListener>()

    @Synchronized
    fun start(platform: Platform) {
        this.platform = platform
        pending.forEach { platform.send(it.first, it.second) }
        pending.clear()
    }

    @Synchronized
    fun isDisabled(): Boolean = platform == null

    /** An exclusive context replaces the one of its class already added. */
    @Synchronized
    fun addContext(context: CLContext): Long {
        if (context is Exclusive) {
            contexts.entries.removeAll { it.value.javaClass == context.javaClass }
        }
        val id = nextId++
        contexts[id] = context
        return id
    }

    @Synchronized
    fun removeContext(id: Long?) {
        contexts.remove(id)
    }

    fun addSessionListeners(listener: SessionListener) {
        listeners.add(listener)
    }

    /** Gives the session an id, sends it and returns the id; an exclusive session of the same kind already open is ended first. */
    fun startSession(session: Session): Long? {
        val id: Long
        synchronized(this) {
            if (session is Exclusive) {
                sessions.values.firstOrNull { it.javaClass == session.javaClass }?.let { endSession(it.id) }
            }
            id = nextId++
            session.id = id
            sessions[id] = session
            send(session, null)
        }
        listeners.forEach { it.onStartSession(session) }
        return id
    }

    fun endSession(id: Long?): Boolean {
        val session = synchronized(this) { sessions[id] } ?: return false
        return endSession(SessionEnded(session))
    }

    /** Ends the session the event names; false when that session is not open. */
    fun endSession(ended: SessionEnded): Boolean {
        val session = ended.session ?: return false
        synchronized(this) {
            if (sessions.remove(session.id) == null) return false
            send(ended, null)
        }
        listeners.forEach { it.onEndSession(session, ended) }
        return true
    }

    /** Drops an open session without logging its end. */
    @Synchronized
    fun cancelSession(id: Long?) {
        sessions.remove(id)
    }

    /** The open session whose most specific type is [type], or null. */
    @Synchronized
    fun getExclusiveSession(type: String?): Session? = sessions.values.lastOrNull { it.type == type }

    fun existExclusiveSession(type: String?): Boolean = getExclusiveSession(type) != null

    @Synchronized
    fun logEvent(event: DiscreteEvent) {
        send(event, null)
    }

    /** Sends the event on its own channel, ahead of the batched ones. */
    @Synchronized
    fun logPriorityEvent(event: DiscreteEvent, channel: String) {
        send(event, channel)
    }

    /** Sends an error report as it is, with the contexts in force. */
    @Synchronized
    internal fun logError(error: com.netflix.cl.model.Error) {
        send(error, null)
    }

    @Synchronized
    fun flush() {
        platform?.flush()
    }

    private fun send(item: JsonSerializer, channel: String?) {
        val json = item.toJSONObject()
        if (contexts.isNotEmpty()) {
            json.put("context", JSONArray(contexts.values.map { it.toJSONObject() }))
        }
        val target = platform
        if (target == null) pending.add(json to channel) else target.send(json, channel)
    }
}
