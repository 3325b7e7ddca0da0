package com.netflix.mediaclient.service.websocket

import com.netflix.games.GameHost
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.service.EsnHolder
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.channel.Channel
import com.netflix.mediaclient.service.nrts.impl.NrtsAgent
import com.netflix.mediaclient.service.nrts.impl.NrtsParametersStringImpl
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.nrts.model.NrtsTopic
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import localplatform.LocalPlatformServer
import localplatform.RealtimeServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Jobs 23 and 24: the platform's websocket agent asks the platform for a websocket access token
 * with its MSL master token; refused (nobody signed in), it opens no socket. Once a member signs in
 * it gets a token, opens its socket to the realtime stand-in (reached through the JVM's proxy and
 * trust settings, the SDK's URL untouched) and authenticates it with the token and the HMAC of the
 * nonce under its MSL session keys; the server accepts it, NRTS sends the subscription, and a
 * message the server pushes on the topic reaches the subscriber.
 */
@RunWith(RobolectricTestRunner::class)
class RealtimeTest {
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 1000) {
            if (condition()) return
            ShadowLooper.shadowMainLooper().idle() // agents report on the main thread
            Thread.sleep(10)
        }
    }

    @Test
    fun theSocketAuthenticatesWithItsAccessTokenAndGetsTopicMessages() {
        lateinit var server: LocalPlatformServer
        lateinit var realtime: RealtimeServer
        GameHost.startSdk {
            server = it
            realtime = RealtimeServer.start(RuntimeEnvironment.getApplication())
            it.createMember("ann@example.test", "secret", "Ann")
        }
        val platform = NetflixPlatformProvider.getNetflixPlatform()!!
        val agent = platform.getServices().getAgent(WebsocketAgent::class.java)!!

        waitFor { server.requests("WebsocketAccessToken").isNotEmpty() }
        waitFor { agent.getState() == Channel.State.DISCONNECTED }
        assertEquals(Channel.State.DISCONNECTED, agent.getState())
        assertTrue(realtime.upgrades().isEmpty())

        SignedInPlayer.signIn("ann@example.test", "secret")
        waitFor { agent.getState() == Channel.State.CONNECTED }
        assertEquals(Channel.State.CONNECTED, agent.getState())
        assertEquals(2, server.requests("WebsocketAccessToken").size)
        val upgrade = realtime.upgrades().single()
        assertEquals(EsnHolder.esn, upgrade.getHeader("x-netflix-esn"))
        assertEquals("delayedAuth", upgrade.getHeader("x-netflix-ws-auth-mode"))

        val nrts = platform.getServices().getAgent(NrtsAgent::class.java)!!
        val topic = NrtsTopic("presence", NrtsParametersStringImpl())
        val received = CompletableDeferred<NrtsEvent>()
        CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
            received.complete(nrts.subscribe(topic).first())
        }
        waitFor { realtime.subscribers("presence") > 0 }

        assertEquals(1, realtime.push("presence", JSONObject().put("online", true)))
        waitFor { received.isCompleted }
        val event = received.getCompleted() as NrtsEvent.TopicData
        assertEquals(topic, event.topic)
        // Equal topics hash alike, so a topic can key a map or a set.
        assertEquals(topic.hashCode(), NrtsTopic("presence", NrtsParametersStringImpl()).hashCode())
        assertEquals(1L, event.updatedAt)
        assertTrue(event.data.value.getBoolean("online"))
    }
}
