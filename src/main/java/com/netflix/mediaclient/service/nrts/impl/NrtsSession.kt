package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.channel.Channel
import com.netflix.mediaclient.service.channel.ChannelCallback
import com.netflix.mediaclient.service.nrts.api.NrtsStatus
import com.netflix.mediaclient.service.nrts.client.logging.NrtsErrorLogger
import com.netflix.mediaclient.service.nrts.client.subscription.Subscription
import com.netflix.mediaclient.service.messaging.subscription.response.SubscribeResponseData
import com.netflix.mediaclient.service.nrts.impl.parser.NrtsParserFactory
import com.netflix.mediaclient.service.nrts.impl.subscription.NrtsSubscriptionRegistry
import com.netflix.mediaclient.service.nrts.model.ConnectionState
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.nrts.model.NrtsTopic
import com.netflix.mediaclient.service.nrts.model.TopicValidationResult
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

/**
 * The NRTS agent's session (written from NrtsAgent): once started it listens on the channel
 * bridge; each subscribed topic has its own event flow, and its subscribe message ("nrts" /
 * "subscribe") goes out when the channel is connected, again on each reconnect. Incoming messages go
 * to the handler NrtsParserFactory picks ("nrts" / "data" to NrtsMetricsParser, "nrts" /
 * "subscriptionResponse" to SubscriptionResponseHandler), with this session as the registry (the
 * topics' subscriptions by name; publish hands a parsed batch to the topics' flows, in order; a
 * subscription response records each confirmed topic's subscription id, which is the topic's name
 * as the parser and NrtsErrorLogger take it) and NrtsErrorLogger as the logger. A disabled config starts nothing.
 */
class NrtsSession(
    private val bridge: ChannelBridge,
    private val config: NrtsConfig,
    private val scope: CoroutineScope,
) : ChannelCallback, NrtsSubscriptionRegistry {
    val statusFlow = MutableStateFlow(if (config.isEnabled()) NrtsStatus.ENABLED else NrtsStatus.DISABLED)
    val connectionStateFlow = MutableStateFlow<ConnectionState>(ConnectionState.Close())
    /** Each topic's subscription response: confirmed (by its id, the topic's name) or not. */
    val subscriptionResults = MutableSharedFlow<TopicValidationResult>(extraBufferCapacity = 64)
    private val topics = ConcurrentHashMap<String, Pair<Subscription, MutableSharedFlow<NrtsEvent>>>()

    fun start() {
        if (config.isEnabled()) {
            bridge.register(this)
        }
    }

    fun subscribe(topic: NrtsTopic): Flow<NrtsEvent> {
        val entry = topics.getOrPut(topic.name) { Subscription(topic) to MutableSharedFlow(extraBufferCapacity = 64) }
        if (config.isEnabled() && topics.size <= config.subscriptionsLimit && bridge.isConnected()) {
            bridge.send(subscribeMessage(listOf(entry.first.topic)))
        }
        return entry.second
    }

    fun handleMessage(message: String) {
        val handler = NrtsParserFactory(this, NrtsErrorLogger).create(message) ?: return
        try {
            handler.handle()
        } catch (e: JSONException) {
            NrtsErrorLogger.onParseError(message, e)
        } catch (e: SerializationException) {
            NrtsErrorLogger.onParseError(message, e)
        }
    }

    override fun onSubscriptionResponse(response: SubscribeResponseData) {
        response.topics.forEach {
            val id = it.subscriptionId
            if (it.success && id != null) {
                findByName(id)?.subscriptionId = id
                subscriptionResults.tryEmit(TopicValidationResult.Success(id))
            } else {
                Log.e(TAG, "subscription not confirmed: $it")
                subscriptionResults.tryEmit(TopicValidationResult.Failure(id.orEmpty(), "not confirmed"))
            }
        }
    }

    override fun findByName(name: String): Subscription? = topics[name]?.first

    override fun publish(events: List<NrtsEvent>) {
        scope.launch {
            events.forEach { topics[it.topic.name]?.second?.emit(it) }
        }
    }

    override fun onMessage(message: String) {
        handleMessage(message)
    }

    override fun onStateChanged(state: Channel.State) {
        val open = state == Channel.State.CONNECTED
        connectionStateFlow.value = if (open) ConnectionState.Open() else ConnectionState.Close()
        if (open && topics.isNotEmpty()) {
            bridge.send(subscribeMessage(topics.values.map { it.first.topic }.take(config.subscriptionsLimit.toInt())))
        }
    }

    private fun subscribeMessage(list: List<NrtsTopic>): String {
        val entries = JSONArray()
        list.forEach {
            entries.put(
                JSONObject()
                    .put(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۴ۙہ۰ۚۅۓ`(10784), it.name)
                    .put(u6e6u6f8u6f5_u6c1_u6e1u6d0.`ےۺ۰_۱`(4062), it.parameters.toString())
            )
        }
        return JSONObject().put("category", "nrts").put("type", "subscribe")
            .put(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4986), entries).toString()
    }

    private companion object {
        const val TAG = "nf_nrts_session"
    }
}
