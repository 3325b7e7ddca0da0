/*
 * Keeps an NRTS connection subscribed to the topics callers register. Topic definitions added
 * through subscribe or removed through unsubscribe go into a SubscriptionTracker. Whenever the
 * connection is found open, in start or onOpen, the tracker's next request string is sent.
 * Incoming text is parsed into handlers, and subscribe responses update the tracker and forward
 * topic data to the observer. The open flag follows connection events and is reported to the
 * observer on each change.
 */
package com.netflix.mediaclient.service.nrts.client.subscription

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogEntry
import com.netflix.mediaclient.Logger
import com.netflix.mediaclient.service.connection.ConnectionListener
import com.netflix.mediaclient.service.connection.event.OpenEvent
import com.netflix.mediaclient.service.nrts.client.NrtsConnection
import com.netflix.mediaclient.service.nrts.client.NrtsObserver
import com.netflix.mediaclient.service.nrts.client.NrtsSettings
import com.netflix.mediaclient.service.nrts.client.message.MessageDispatcher
import com.netflix.mediaclient.service.nrts.client.message.MessageHandler
import com.netflix.mediaclient.service.nrts.client.message.SubscribeResponse
import com.netflix.mediaclient.service.nrts.client.report.LogValueReporter
import com.netflix.mediaclient.service.nrts.topic.TopicDefinition
import com.netflix.mediaclient.service.nrts.topic.TopicUpdate
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1

/**
 * This class knows when to subscribe, and to what.
 */

class SubscriptionManager(
    private val source: NrtsConnection,
    private val store: NrtsSettings,
    private val validator: NrtsObserver
    ) : ConnectionListener,
    TopicSubscriber,
    SubscriptionCallback {
    // holds the log tag
    private companion object : Logger(u6d0u6e6u6f1u6e0u6c1.`_۵_ۇۚ۷۵_`(10903))

    /**
     * Holds the registered topics and yields the request strings that get sent.
     */
    private val differ: SubscriptionTracker
    private val client: MessageDispatcher
    /**
     * Set true by start (when already connected) and by onOpen, set false by onClose, and read by
     * isConnectionOpen.
     */
    private var isOpen: Boolean

    init {
        // Both bound callbacks end in source.send and return its Boolean result, so the tracker
        // can send without going through this class.
        differ = SubscriptionTracker(::sendSubscriptionRequest, ::set)
        isOpen = false
        client = MessageDispatcher(this, LogValueReporter)
    }

    private fun subscribeToTopics() {
        // A null from the tracker means nothing is sent; the send result is not checked here.
        val opCode: String? = differ.nextRequest()
        Log.debug(Companion.getLogTag(), "subscribeToTopics: $opCode")
        opCode?.let { source.send(it) }
    }

    private fun sendSubscriptionRequest(message: String): Boolean {
        return source.send(message)
    }

    fun set(message: String): Boolean {
        return source.send(message)
    }

    override fun findTopic(name: String): SubscribedTopic? {
        return differ.find(name)
    }

    override fun start() {
        Log.debug(Companion.getLogTag(), "start: NRTS ")
        // The listener is registered before the connected check, so a later open reaches onOpen,
        // while an already-open connection gets the same steps right here.
        source.addListener(this)
        if (source.isConnected()) {
            Log.debug(Companion.getLogTag(), "start: websocket is ready, subscribe to get devices")
            isOpen = true
            validator.onConnectionChanged(isOpen)
            subscribeToTopics()
        }
    }

    override fun onOpen(present: OpenEvent) {
        Log.debug(Companion.getLogTag(), "onOpen:: ${present}")
        isOpen = true
        validator.onConnectionChanged(isOpen)
        subscribeToTopics()
    }

    override fun onSubscribeResponse(response: SubscribeResponse) {
        // The tracker is updated first, so the lookups below see this response; statuses with no
        // topic name, or with a name the tracker does not find, are skipped.
        differ.update(response.name(), response.topics())
        for (status in response.topics()) {
            val topicName: String? = status.topicName()
            if (topicName != null) {
                val topic: SubscribedTopic? = differ.find(topicName)
                if (topic != null) {
                    validator.onTopicData(topic.topic(), status.data())
                }
            }
        }
    }

    override fun onClose() {
        isOpen = false
        Log.debug(Companion.getLogTag(), "onClose:: $isOpen")
        validator.onConnectionChanged(isOpen)
    }

    override fun subscribe(request: TopicDefinition) {
        differ.add(request)
    }

    override fun onMessage(type: String): Boolean {
        val opCode: MessageHandler? = client.parse(type)
        // Any Throwable from the handler is logged with the handler's name and does not escape,
        // and true is still returned.
        if (opCode != null) {
            try {
                opCode.handle()
            } catch (e: Throwable) {
                val entry = LogEntry()
                entry.message = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(10945) + opCode.name()
                entry.throwable = e
                val errorTag = entry.tag ?: Companion.getLogTag()
                when {
                    entry.throwable != null -> {
                        Log.error(errorTag, entry.throwable!!, entry.message)
                    }
                    entry.message != null -> {
                        Log.error(errorTag, entry.message!!)
                    }
                }
            }
            return true
        } else {
            Log.debug(Companion.getLogTag(), " Not handling: $type")
            // False tells the caller the dispatcher did not recognise this text.
            return false
        }
    }

    override fun isEnabled(): Boolean {
        return store.isEnabled()
    }

    override fun unsubscribe(present: TopicDefinition) {
        differ.remove(present)
    }

    override fun onTopicUpdates(snapshot: List<TopicUpdate>) {
        // Updates reach the observer in list order; an empty list does nothing.
        for (subscription in snapshot) validator.onTopicUpdate(subscription)
    }

    override fun isConnectionOpen(): Boolean {
        return isOpen
    }

}
