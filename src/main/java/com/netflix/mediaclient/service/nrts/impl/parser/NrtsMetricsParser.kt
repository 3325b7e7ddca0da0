/*
 * Turns a parsed "data" message into events for subscribed topics and publishes them to the
 * registry as one batch. Each item's name selects the subscription. Its data object becomes the
 * event payload and also supplies a sequence number and a completion flag. Items with unknown
 * names are logged and reported instead of published, while the other items still go through.
 */
package com.netflix.mediaclient.service.nrts.impl.parser

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as LogTagHolder
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.nrts.model.NrtsData as NrtsParametersJsonImpl
import com.netflix.mediaclient.service.nrts.client.logging.NrtsEventObserver as NrtsEventLogger
import com.netflix.mediaclient.service.nrts.client.logging.NrtsErrorLogger as NrtsMissingSubscriptions
import com.netflix.mediaclient.service.nrts.impl.subscription.NrtsSubscriptionRegistry
import com.netflix.mediaclient.service.nrts.client.subscription.Subscription as NrtsTopicEntry
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

/**
 * Each instance wraps one message that has already been parsed, so handle acts on that object
 * only.
 */
class NrtsMetricsParser(private val registry: NrtsSubscriptionRegistry, private val logger: NrtsEventLogger, private val json: JSONObject): NrtsMessageHandler {

    override fun getType(): String {
        return "data"
    }

    @Throws(JSONException::class)
    override fun handle() {
        // Null when the key is absent or does not hold an array, which leads to the error branch
        // below instead of a publish.
        val array: JSONArray? = json.optJSONArray(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4986))
        val list = ArrayList<NrtsEvent>()
        if (array != null) {
            val length = array.length()
            for (i in 0 until length) {
                // This call and the getString and getJSONObject calls below throw JSONException on
                // a missing or mistyped field. That ends handle before publish, so events already
                // gathered from this message are dropped.
                val item: JSONObject = array.getJSONObject(i)
                val name: String = item.getString(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۴ۙہ۰ۚۅۓ`(10784))
                val data: JSONObject = item.getJSONObject(u6e6u6f8u6f5_u6c1_u6e1u6d0.`ےۺ۰_۱`(4062))
                // A missing field falls back to sequence 0 here and to not complete on the next
                // line.
                val sequenceNumber = data.optLong(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(8388), 0L)
                val complete = data.optBoolean(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۵_ۇۚ۷۵_`(10790), false)
                val subscription: NrtsTopicEntry? = registry.findByName(name)

                if (subscription != null) {
                    val params = NrtsParametersJsonImpl(data)
                    val topic = subscription.topic
                    val event = NrtsEvent.TopicData(
                            name,
                            sequenceNumber,
                            params,
                            topic)
                    logger.onEvent(event)
                    // Keeps the registry entry's timestamp in step with the newest event for its
                    // topic.
                    subscription.updatedAt = event.updatedAt
                    list.add(event)
                    // EndOfTopic is added right after its data event. For example, item A marked
                    // complete followed by item B gives A data, A end, B data.
                    if (complete) {
                        val completedTopic = subscription.topic
                        list.add(NrtsEvent.EndOfTopic(completedTopic))
                    }
                } else {
                    val tagHolder = Companion
                    val s = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ےۺ۰_۱`(10792)
                    var s1: String? = StringBuilder(s).append(name).append("!").toString()
                    if (s1 == null) {
                        s1 = u6d0u6e6u6f1u6e0u6c1.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(18)
                    }
                    Log.error(tagHolder.logTag, s1)
                    NrtsMissingSubscriptions.reportMissingTopic(name)
                }
            }
            // Runs once per message even when every item was skipped, so an empty list can be
            // published. For example, two items where the first is complete and the second unknown
            // publish [TopicData, EndOfTopic].
            registry.publish(list)
        } else {
            val tagHolder = Companion
            val s = u6c9u6dbu6c2u6dau6c3.`_۴ۙہ۰ۚۅۓ`(10795)
            Log.error(tagHolder.logTag, s)
            // The whole message text is passed on so the missing array can be inspected.
            logger.onMissingMessages(json.toString())
        }

    }

    companion object : LogTagHolder(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(10781)) {
        /**
         * Matches getType, which lets the factory pick this parser before constructing it.
         */
        fun matches(type: String): Boolean {
            return type == "data"
        }
    }
}
