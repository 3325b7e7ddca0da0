package com.netflix.games.messaging

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.netflix.cl.Logger
import com.netflix.cl.Platform
import com.netflix.fcm.NgpMessagingService
import com.netflix.fcm.NotificationClickActivity
import com.netflix.fcm.NotificationDismissActionReceiver
import com.netflix.games.GameHost.startSdk
import com.netflix.games.NetflixGames
import com.netflix.games.Outcome
import com.netflix.games.logging.Logger as GamesLogger
import com.netflix.games.messaging.client.NotificationRegisterer
import com.netflix.games.messaging.client.PushTokenService
import com.netflix.games.messaging.notifications.NotificationEvent
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import localplatform.LocalPlatformServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings

/**
 * Job 18: a push message delivered to the SDK's messaging service shows a notification; showing,
 * clicking and dismissing it reach NetflixGames' NotificationsApi, which logs each as its CL event;
 * a token the game hands over is kept for registration, which waits for a signed-in player.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsApiTest {
    private val sent = CopyOnWriteArrayList<JSONObject>()
    private val recorder = object : Platform {
        override fun send(event: JSONObject, priorityChannel: String?) {
            sent.add(event)
        }

        override fun flush() {}
    }

    @Before
    fun recordClEvents() {
        Logger.start(recorder)
    }

    /** The API logs from a background coroutine: waits for the CL event of [type]. */
    private fun awaitEvent(type: String) {
        for (i in 0 until 300) {
            Logger.start(recorder) // the SDK's start hands the logger its own transport
            if (sent.any { it.toString().contains("\"$type\"") }) return
            ShadowLooper.shadowMainLooper().idle()
            Thread.sleep(10)
        }
        fail("no $type event in $sent")
    }

    @Test
    fun aPushMessageIsShownAndItsClickAndDismissReachTheNotificationsApi() {
        val games = startSdk()
        val app = RuntimeEnvironment.getApplication()
        games.getNotificationsApi()
        Logger.start(recorder)

        // The payload's keys are the string-table entries the presenter reads (title 57, body 4984).
        val message = RemoteMessage.Builder("game@fcm.example")
            .addData(NativeStrings.lookup(57), "Level 7 unlocked")
            .addData(NativeStrings.lookup(4984), "Come back and play")
            .build()
        val service = Robolectric.buildService(NgpMessagingService::class.java).create().get()
        // The presenter names the notification service by string-table entry 540: the host's
        // context answers that name with its notification manager.
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        Shadow.extract<ShadowContextImpl>(service.baseContext).setSystemService(NativeStrings.lookup(540), notifications)
        // A message without a data payload is only logged.
        service.onMessageReceived(RemoteMessage.Builder("game@fcm.example").build())
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        service.onMessageReceived(message)

        val notification = shadowOf(notifications).allNotifications.single()
        assertEquals("Level 7 unlocked", notification.extras.getString(android.app.Notification.EXTRA_TITLE))
        assertEquals("Come back and play", notification.extras.getString(android.app.Notification.EXTRA_TEXT))
        awaitEvent("PushNotificationReceived")
        awaitEvent("PushNotificationPresented")

        Robolectric.buildActivity(NotificationClickActivity::class.java, shadowOf(notification.contentIntent).savedIntent).create()
        awaitEvent("PushNotificationAcknowledged")

        NotificationDismissActionReceiver().onReceive(app, shadowOf(notification.deleteIntent).savedIntent)
        awaitEvent("PushNotificationDismissed")

        // A second message shows beside the first, whose click and dismiss still carry its own
        // payload (under string-table entry 5077).
        service.onMessageReceived(RemoteMessage.Builder("game@fcm.example")
            .addData(NativeStrings.lookup(57), "Level 8 unlocked")
            .addData(NativeStrings.lookup(4984), "Come back and play")
            .build())
        assertEquals(2, shadowOf(notifications).allNotifications.size)
        for (pending in listOf(notification.contentIntent, notification.deleteIntent)) {
            val payload = JSONObject(shadowOf(pending).savedIntent.getStringExtra(NativeStrings.lookup(5077))!!)
            assertEquals("Level 7 unlocked", payload.getString(NativeStrings.lookup(57)))
        }

        // Without a signed-in player the token is kept and nothing is registered yet.
        games.getNotificationsApi().registerNotificationToken("token-1")
        val prefs = app.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)
        for (i in 0 until 300) {
            if (prefs.getString(NativeStrings.lookup(5608), null) != null) break
            Thread.sleep(10)
        }
        assertEquals("token-1", prefs.getString(NativeStrings.lookup(5608), null))
        assertTrue(LocalPlatformServer.start().requests("NgpRegisterPushConsent").isEmpty())
    }

    private val quietLogger = object : GamesLogger {
        override fun debug(tag: String, message: () -> String) {}
        override fun warn(tag: String, message: () -> String) {}
        override fun info(tag: String, message: () -> String) {}
        override fun verbose(tag: String, message: () -> String) {}
    }

    /** The registrar registers only with permission and a login, revokes on a login without permission. */
    @Test
    fun theTokenIsRegisteredWithPermissionAndLoginRevokedWithoutPermissionAndLeftAloneLoggedOut() = runBlocking {
        val calls = mutableListOf<String>()
        val service = object : PushTokenService {
            override suspend fun registerToken(token: String) = Outcome.Success(Unit).also { calls += "register $token" }
            override suspend fun revokeToken(token: String) = Outcome.Success(Unit).also { calls += "revoke $token" }
            override fun notifyEvent(event: NotificationEvent, jsonData: String) = Outcome.Success(Unit)
        }
        val registerer = NotificationRegisterer(service, quietLogger)

        registerer.updateToken("a", permissionsGranted = true, isLoggedIn = true)
        registerer.updateToken("b", permissionsGranted = false, isLoggedIn = true)
        registerer.updateToken("c", permissionsGranted = true, isLoggedIn = false)

        assertEquals(listOf("register a", "revoke b"), calls)
    }
}
