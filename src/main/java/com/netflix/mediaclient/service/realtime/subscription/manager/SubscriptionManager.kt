/*
 * Keeps the topic subscriptions and the requests sent for them that still await acknowledgement,
 * keyed by operation ids "O-1", "O-2" and so on. subscribe adds one subscription and at once hands
 * its encoded request to sender. getSubscriptionRequestForAllSubscribedTopics builds one request
 * for every current subscription and returns it for the caller to send. acknowledge takes the
 * pending request out of the map and copies the returned ids onto its subscriptions by position.
 * Every public method locks the same instance.
 */
package com.netflix.mediaclient.service.realtime.subscription.manager

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.TaggedLogger
import com.netflix.mediaclient.service.realtime.subscription.response.SubscriptionResult
import com.netflix.mediaclient.service.realtime.topic.Topic
import java.util.concurrent.atomic.AtomicInteger
import unnamed.StringTableAdapterD

class SubscriptionManager(
    private val sender: (String) -> Boolean,
    private val callback: (String) -> Boolean) {
    // Requests sent and not yet acknowledged, by operation id.
    private val pending: MutableMap<String, PendingRequest> = LinkedHashMap()
    private val subscriptions = mutableListOf<Subscription>()
    /**
     * Shared by both request builders, so each request from one manager gets a distinct id,
     * starting at "O-1".
     */
    private val nextId = AtomicInteger(1)


    @Synchronized
    fun findSubscription(topic: String): Subscription? {
        val found = subscriptions.firstOrNull { it.topicName() == topic }
        return found
    }

    @Synchronized
    fun unsubscribe(topic: Topic) {
        // Matches by reference identity, so an equal but different Topic instance removes nothing.
        val found = subscriptions.filter { it.topic() === topic }
        if (found.isEmpty()) {
            return
        } else {
            Log.debug(
                LOG_TAG.logTag,
                "unsubscribe:: removing ${found.size} subscriptions of ${topic.displayName()}."
            )
            subscriptions.removeAll(found)
        }
    }

    @Synchronized
    fun acknowledge(requestId: String, topics: List<SubscriptionResult>) {
        // An id that is not pending, such as one dropped by the resend-all path, is ignored.
        // Removing the request means a second acknowledgement with the same id does nothing.
        pending.remove(requestId)?.let { pending ->
            if (pending.id() == requestId) {
                var count = SubscriptionMatcher.countMatches(topics, subscriptions)
                for (n in 0 until count) {

                    Log.debug(
                        LOG_TAG.logTag,
                        "Add subscription, success: ${topics[n].success()}, id ${topics[n].id()}, at $n "
                    )

                    // Results and the request's subscriptions are paired by position. Example:
                    // with count 2, result 0's id goes to subscription 0 and result 1's id to
                    // subscription 1.
                    pending.subscriptions()[n].updateId(topics[n].id())

                }
            }
        }
    }


    fun getSubscriptionRequestForAllSubscribedTopics(): String? {
        var ret: String? = null
        synchronized(this) {
            // Discards all outstanding requests, so acknowledgements for their ids are later
            // ignored.
            pending.clear()
            if (subscriptions.size > 0) {
                Log.debug(
                    "nf_nrts",
                    "getSubscriptionRequestForAllSubscribedTopics:${subscriptions.size} , ${subscriptions.toList().joinToString()}"
                )
                // toList takes a snapshot, so later subscribe or unsubscribe calls do not change
                // the list held by this request.
                val request =
                    PendingRequest(
                        "O-${nextId.getAndIncrement()}",
                        subscriptions.toList()
                    )
                pending[request.id()] = request
                ret = request.encode()
            }
        }
        // Null when there are no subscriptions, and nothing is added to pending in that case.
        return ret
    }

    @Synchronized
    fun subscribe(topic: Topic) {
        // Duplicates are detected by equality. A repeated subscribe only logs and returns, without
        // sending or adding anything.
        val sub = subscriptions.firstOrNull { it.topic() == topic }
        if (sub != null) {
            Log.error(

                LOG_TAG.logTag,
                "We are already subscribed to topic $topic. This should NOT happen!"
            )
            return
        }
        val newSubscription = Subscription(topic).also {
            subscriptions.add(it)
        }

        val request = PendingRequest(
            "O-${nextId.getAndIncrement()}",
            listOf(newSubscription)
        )
        // Registered before the send, so the acknowledgement for this id can find the request.
        pending[request.id()] = request
        val success: Boolean = sender(request.encode())

    }


private class LogTag : TaggedLogger(StringTableAdapterD.lookupLabel(10848))

    companion object {
        private val LOG_TAG = LogTag()

    }

}
