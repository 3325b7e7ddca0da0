package com.netflix.games.messaging

import com.netflix.games.GameHost
import com.netflix.games.Outcome
import com.netflix.games.logging.Logger as GamesLogger
import com.netflix.games.messaging.notifications.NotificationsFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings

/**
 * Job 18's push consent: the registrar's registration sends the token with the device's
 * notification flags over the user agent's GraphQL client; the server keeps it until it is
 * revoked. Waits here until the SDK's GraphQL client can be pointed at the local server (today it
 * answers NetworkRequestFailed, -175); then it joins NotificationsApiTest.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PushConsentServerTest {
    @Test
    fun aRegisteredTokenReachesTheServerUntilRevoked() {
        GameHost.startSdk()
        val server = LocalPlatformServer.start()
        val app = RuntimeEnvironment.getApplication()
        val quiet = object : GamesLogger {
            override fun debug(tag: String, message: () -> String) {}
            override fun warn(tag: String, message: () -> String) {}
            override fun info(tag: String, message: () -> String) {}
            override fun verbose(tag: String, message: () -> String) {}
        }
        val registrar = NotificationsFactory.createMessageBuilder(app, com.netflix.games.cl.DefaultClLogger(), quiet)

        assertEquals(Outcome.Success(Unit), onIo { registrar.registerToken("token-2") })
        assertEquals("token-2", server.requests("NgpRegisterPushConsent").single().get(NativeStrings.lookup(7155)).asString)

        // The server keeps the token until it is revoked: a second revocation finds none.
        assertEquals(Outcome.Success(Unit), onIo { registrar.revokeToken("token-2") })
        assertTrue(onIo { registrar.revokeToken("token-2") } is Outcome.Failure)
    }

    /** Runs [call] on the IO dispatcher while the main looper runs (the platform answers on it). */
    private fun <T> onIo(call: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { call() }
        while (!result.isCompleted) {
            ShadowLooper.shadowMainLooper().idle()
            Thread.sleep(10)
        }
        return result.getCompleted()
    }
}
