package com.netflix.mediaclient.service.websocket

import androidx.startup.InitializationProvider
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.EsnHolder
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.nrts.impl.NrtsAgent
import com.netflix.mediaclient.service.nrts.impl.NrtsParametersStringImpl
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.nrts.model.NrtsTopic
import com.netflix.mediaclient.util.PreferenceUtils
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings

/**
 * Job 23: the platform's websocket agent opens its socket to the realtime stand-in (reached through
 * the JVM's proxy and trust settings, the SDK's URL untouched), NRTS sends the subscription, and a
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
    fun aPushedMessageReachesTheTopicsSubscriber() {
        val app = RuntimeEnvironment.getApplication()
        val server = LocalPlatformServer.start().apply { reset() }
        val realtime = RealtimeServer.start(app)
        PreferenceUtils.putString(app, NativeStrings.lookup(11274), server.host())
        com.netflix.games.GameManifest.disableSdkDebugChecks()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")
        val platform = NetflixPlatformProvider.getNetflixPlatform()!!
        var status = platform.initialize()
        waitFor { status = platform.initialize(); status != CommonStatus.IN_PROGRESS }

        waitFor { realtime.upgrades().isNotEmpty() }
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
        assertEquals(1L, event.updatedAt)
        assertTrue(event.data.value.getBoolean("online"))
    }
}
