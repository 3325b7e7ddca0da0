/*
 * Checks that a friend invitation pushed on the realtime server's invite topic is stored in the
 * social database and then shows as a popup over a game Activity only once. The SDK is started
 * with a realtime server, Ann signs in, and the test waits until the SDK subscribes to the topic.
 * It then records Cleo's invitation on the local server, pushes the event and polls the database.
 * Only after that does it build the Activity, read the popup's texts and resume the Activity once
 * more, checking that no new popup appears and that the stored notifications are empty.
 */
package com.netflix.games.social.notification

import android.app.Activity
import android.widget.PopupWindow
import android.widget.TextView
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.SignedInPlayer.offMain
import com.netflix.games.social.SocialApiImpl
import com.netflix.games.social.ui.nrts.SocialEvent
import com.netflix.nfgsdk.R
import java.util.concurrent.TimeUnit
import localplatform.LocalPlatformServer
import localplatform.RealtimeServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.NativeStrings

/**
 * Job 16 from the server: a friend invitation the server pushes on the player's realtime social
 * topic is stored by the social layer and shows its popup over the game, once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class SocialRealtimeInviteTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Checks the condition up to 600 times. Between checks it advances the main looper by 50 ms of
     * fake time and sleeps 10 ms of real time, so both main-thread posts and background work make
     * progress. If the condition never holds it returns without failing, and the asserts that
     * follow report the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 600) {
            if (condition()) return
            shadowOf(android.os.Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /**
     * Throws if there is no popup window yet or its content has no view with this id.
     */
    private fun text(id: Int) = shadowOf(app).latestPopupWindow!!.contentView.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aPushedInvitationShowsItsPopupOnce() {
        // These are assigned inside the startSdk block, and reading them before that block has run
        // would throw.
        lateinit var server: LocalPlatformServer
        lateinit var realtime: RealtimeServer
        val social = startSdk {
            server = it
            realtime = RealtimeServer.start(app)
            it.createMember("player@example.test", "secret", "Ann")
        }.getSocialApi()
        val me = SignedInPlayer.signIn("player@example.test", "secret").getCurrentPlayerId()!!
        val topic = SocialEvent.INVITE_RECEIVED.topic()
        // A push sent before the SDK subscribes would reach nobody, so the test waits for at least
        // one subscriber first.
        waitFor { realtime.subscribers(topic) > 0 }
        val cleo = server.social().addPlayer("Cleo")
        server.social().invite(cleo, me)

        // The event carries Ann's id, Cleo's id and the current time, under keys taken from
        // NativeStrings.lookup.
        val event = JSONObject()
            .put(NativeStrings.lookup(8387), me)
            .put(NativeStrings.lookup(4194), cleo)
            .put(NativeStrings.lookup(8388), System.currentTimeMillis())
        val sent = realtime.push(topic, event)
        val database = (social as SocialApiImpl).collector.database
        waitFor { offMain { database.getNotifications(me) }.isNotEmpty() }

        // The Activity is built only after the notification is stored, so the popup comes from the
        // database entry.
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        waitFor { shadowOf(app).latestPopupWindow?.isShowing == true }
        val popup: PopupWindow? = shadowOf(app).latestPopupWindow
        val title = text(R.id.title)
        val body = text(R.id.body)
        waitFor { !popup!!.isShowing }
        game.pause().resume()
        // Because waitFor just times out, the assertSame below shows that no other popup appeared
        // after this resume.
        waitFor { shadowOf(app).latestPopupWindow !== popup }

        assertEquals(1, sent)
        assertEquals(listOf(app.getString(R.string.social_notification_new_friend_request), "Cleo"), listOf(title, body))
        assertSame(popup, shadowOf(app).latestPopupWindow)
        assertEquals(emptyList<SocialNotification>(), offMain { database.getNotifications(me) })
        game.pause().stop().destroy()
    }
}
