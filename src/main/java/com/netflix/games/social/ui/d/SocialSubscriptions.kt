package com.netflix.games.social.ui.d

import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import java.util.concurrent.ConcurrentHashMap

/** The current player's realtime social subscriptions (written from its implementation). */
interface SocialSubscriptionHandler {
    fun unsubscribe()

    fun subscribe(source: String)

    fun collectEvents()
}

/** Takes each new value of a subscribed topic. */
fun interface MetricsSink {
    fun put(topic: String, value: NrtsEvent)
}

/** The last value each topic gave, so an unchanged one is not handed on twice. */
class MetricsCache {
    private val last = ConcurrentHashMap<String, NrtsEvent>()

    /** Forgets the topics' values: the next value of each is new. */
    fun reset(topics: List<String>) {
        topics.forEach { last.remove(it) }
    }

    /** Whether [value] is the topic's last value; if not, it becomes the last. */
    fun isUnchanged(topic: String, value: NrtsEvent): Boolean = last.put(topic, value) == value
}
