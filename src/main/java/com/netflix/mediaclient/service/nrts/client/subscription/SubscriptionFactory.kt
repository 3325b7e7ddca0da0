package com.netflix.mediaclient.service.nrts.client.subscription

import com.netflix.mediaclient.Logger
import com.netflix.mediaclient.service.nrts.client.JsonTopicParameters
import com.netflix.mediaclient.service.nrts.client.StringTopicParameters
import com.netflix.mediaclient.service.nrts.client.message.TopicStatus
import com.netflix.mediaclient.service.nrts.client.report.LogValueReporter
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONObject
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

/**
 * Create subscription messages.
 */
object SubscriptionFactory : Logger(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۵_ۇۚ۷۵_`(10903)) {

    @JvmStatic
    fun commonSize(list1: List<TopicStatus>, list2: List<SubscribedTopic>): Int {
        // Returns the smaller of the two sizes: 3 statuses and 5 topics give 3, and equal sizes
        // give that size.
        var size = list1.size
        if (list1.size == list2.size)
        // same size
            size = list1.size
        else if (list1.size > list2.size)
            size = list2.size
        // else list1.size less than list2.size
        return size
    }

    /**
     * Helper method, converts a JSONObject to a JsonElement
     *
     * @param jObject Object to convert
     * @return JsonElement equivalent object
     */
    private fun toJsonElement(jObject: JSONObject): JsonElement {
        val map: MutableMap<String, JsonElement> = mutableMapOf()
        // Keys come in the JSONObject's own iteration order, and each key is converted once.
        val it = jObject.keys()
        while (it.hasNext()) {
            val key: String = it.next()
            val value: Any? = jObject.get(key)
            // Only strings, booleans and numbers are copied. Nested objects, arrays and JSON null
            // are dropped from the result and reported by key instead.
            when (value) {
                is String -> {
                    map[key] = JsonPrimitive(value);
                }
                is Boolean -> {
                    map[key] = JsonPrimitive(value)
                }
                is Number -> {
                    map[key] = JsonPrimitive(value)
                }
                else -> {
                    // anything else is left out,
                    // only its value is reported
                    LogValueReporter.report(key, value!!)
                }
            }
        }
        // An empty JSONObject yields an empty JsonObject.
        return JsonObject(map)
    }

    /**
     * Helper converter method
     *
     * @param topics Collection of subscribed topics to convert
     * @return Collection of equivalent Topic instances
     */
    private fun toTopics(topics: List<SubscribedTopic>): List<Topic> {
        val topicList: MutableList<Topic> = mutableListOf()
        // The output keeps the input order, one Topic per subscribed topic, and an empty input
        // gives an empty list.
        for (topic in topics) {
            val name = topic.topic().name()
            val parameters = topic.topic().parameters()
            // Any parameter type other than JSON or string throws IllegalArgumentException, which
            // aborts the whole conversion.
            val jsonElement: JsonElement = when (parameters) {
                is JsonTopicParameters -> toJsonElement(parameters.json())
                is StringTopicParameters -> JsonPrimitive(parameters.value());
                else -> throw IllegalArgumentException(
                    _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`__ۊ۟ۑ۷ۢۘ`(10911) + parameters.javaClass.name
                )
            }
            // A null updatedAt is passed through, matching the Topic default.
            val updatedAt: Long? = topic.updatedAt()
            topicList.add(Topic(name, jsonElement, updatedAt))
        }
        return topicList
    }

    /**
     * Produce one subscribe request
     *
     * @param name The name of the subscription
     * @param topics Topics to include in the subscription
     */
    fun createRequest(name: String, topics: List<SubscribedTopic>): SubscribeMessage {
        return SubscribeMessage(Subscription(name, toTopics(topics)))
    }

}
