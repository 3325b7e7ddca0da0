/*
 * Subscribes the current player to every social topic through the platform's NRTS agent and passes
 * changed topic metrics on to a MetricsSink. subscribe runs in a coroutine under subscribeMutex.
 * If the player has changed, it tears down the old state through unsubscribe; if it is already
 * subscribed with the same player, it only restarts collection. Otherwise it stores one flow per
 * topic in topicFlows and starts two collectors: collectEvents, which reads all topic flows in
 * parallel through TopicUpdateCollector, and collectSubscriptionEvents, which logs subscription
 * results. TopicUpdateCollector asks MetricsCache before writing to the sink.
 */
package com.netflix.games.social.ui.d

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.games.social.ui.nrts.SocialEvent as Topic
import com.netflix.mediaclient.service.nrts.api.Nrts as SubscriptionClient
import com.netflix.mediaclient.service.nrts.impl.NrtsAgent
import com.netflix.mediaclient.service.nrts.model.NrtsData as JsonPayload
import com.netflix.mediaclient.service.nrts.model.NrtsEvent as TopicMetrics
import com.netflix.mediaclient.service.nrts.model.NrtsTopic as SubscriptionRequest
import com.netflix.mediaclient.service.user.UserAgent
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import unnamed.StringTable1
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTableAdapterB

/**
 * The default context pairs the IO dispatcher with a SupervisorJob, so one failing launched job
 * does not cancel the scope or the other jobs.
 */
class SocialSubscriptionHandlerImpl(
    private val agent: UserAgent,
    private val sink: MetricsSink,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob() + CoroutineName("SocialSubscriptionHandlerImpl")
) : SocialSubscriptionHandler, CoroutineScope {
    /**
     * Paired with currentPlayerId to detect a profile switch; unsubscribe does not reset it,
     * subscribe does.
     */
    private var subscribed = false
    private var eventsJob: Job? = null
    private var subscribeJob: Job? = null
    private var currentPlayerId: String? = null
    private val topics = Topic.entries.map { it.topic() }
    private val lock = Any()
    /**
     * Each subscribe call launches its own coroutine, so this mutex makes overlapping calls run
     * one after another.
     */
    private val subscribeMutex = Mutex()
    private val topicFlows = ConcurrentHashMap<String, Flow<TopicMetrics>>()
    private val cache = MetricsCache()

    override fun unsubscribe() {
        Log.i(StringTable3.lookup(8396), "Unsubscribing from topics, currentPlayerId: $currentPlayerId")
        // The collector is cancelled before its flows are dropped, so it stops reading flows that
        // no longer belong to any topic.
        eventsJob?.cancel()
        eventsJob = null
        topics.forEach {
            synchronized(lock) {
                // Only topics with a stored flow are unsubscribed, so a repeated call does nothing
                // for them. The platform's NRTS keeps a topic once subscribed: dropping its flow (its
                // collector was cancelled above) is what ends it here.
                if (topicFlows.containsKey(it)) {
                    topicFlows.remove(it)
                }
            }
        }
        currentPlayerId = null
    }

    override fun subscribe(source: String) {
        launch { subscribeMutex.withLock {
            val playerId = agent.getCurrentPlayerId()
            // For example, subscribed with "A" and now seeing "B" takes this branch, while seeing
            // "A" again reuses the stored flows.
            if (subscribed && currentPlayerId != playerId) {
                Log.i(
                    StringTable1.resolve(8396),
                    "Profile switch detected, resubscribing. Old: $currentPlayerId, New: $playerId"
                )
                unsubscribe()
                subscribed = false
            } else if (subscribed) {
                Log.i("nf_socialSubscriptionHandler", "Already subscribed to Topics with same profile, skip source: $source")
                collectEvents()
                return@launch
            }
            Log.i(StringTable3.text(8396), "Subscribe to Topics source: $source")
            // Both jobs are cleared because collectSubscriptionEvents only launches when
            // subscribeJob is null.
            eventsJob?.cancel()
            eventsJob = null
            subscribeJob?.cancel()
            subscribeJob = null
            // Without the platform or agent it returns before subscribed is set, so the next call
            // tries again.
            val games: SubscriptionClient =
                NetflixPlatformProvider.getNetflixPlatformProperty()?.getServices()?.getAgent(NrtsAgent::class.java)
                    ?: return@launch
            // With a null id no flows are stored, yet subscribed becomes true; a later non-null id
            // then differs from the null currentPlayerId and resubscribes.
            if (playerId != null) {
                currentPlayerId = playerId
                topics.forEach {
                    synchronized(lock) {
                        topicFlows[it] = games.subscribe(buildRequest(it, playerId))
                    }
                }
                cache.reset(topics)
            }
            subscribed = true
            collectEvents()
            collectSubscriptionEvents(games)
        } }
    }

    // Collects every subscribed topic flow in parallel until all of them complete.
    override fun collectEvents() {
        Log.i(StringTable7.string(8396), "collectEvents alreadyOn: ${eventsJob?.isActive == true}")
        if (eventsJob?.isActive == true) {
            return
        }
        eventsJob = launch {
            // The copy is taken under the lock, so flows stored after this point are not collected
            // by this job.
            val snapshot = synchronized(lock) {
                topicFlows.toMap()
            }
            snapshot.map { (topic, metrics) ->
                async {
                    metrics.collect(this@SocialSubscriptionHandlerImpl.TopicUpdateCollector(topic))
                }
            }.awaitAll()
        }
    }

    private fun collectSubscriptionEvents(games: SubscriptionClient) {
        // The check is null rather than isActive, so a finished job still blocks a relaunch until
        // subscribe clears it.
        if (subscribeJob != null) {
            return
        }
        subscribeJob = launch {
            games.events().collect(SubscriptionResultCollector)
        }
    }

    private fun buildRequest(endpoint: String, playerId: String): SubscriptionRequest {
        val payload = JSONObject().apply {
            // The request payload carries only the player id.
            put(StringTable6.string(5485), playerId)
        }

        return SubscriptionRequest(endpoint, JsonPayload(payload))
    }

    // Forwards a topic's metrics to the sink only when they differ from the cached ones.
    private inner class TopicUpdateCollector(private val topic: String) : FlowCollector<TopicMetrics> {
        override suspend fun emit(value: TopicMetrics) {
            Log.i(StringTable5.decode(8396), StringTable3.fetch(8394) + value + StringTable4.resolve(8395) + topic)
            // Unchanged metrics are dropped here, so the sink only sees updates.
            if (!cache.isUnchanged(topic, value)) {
                sink.put(topic, value)
            }
        }
    }

    companion object
}
