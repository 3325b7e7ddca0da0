package com.netflix.games.social.notification

import android.app.Activity
import android.widget.PopupWindow
import android.widget.TextView
import com.netflix.games.GameHost.await
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.SignedInPlayer.offMain
import com.netflix.games.social.FriendsListActivity
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.SocialApiImpl
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialPlayerServerEntry
import com.netflix.games.social.setIsValid
import com.netflix.nfgsdk.R
import java.util.concurrent.TimeUnit
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 16's social source, from the SDK's start: the friend invitations stored for the player show
 * as popups over the game, each once: received ones first (several as one popup with their count),
 * then the player's own invitation that the server reports accepted (one: the friend's handle).
 * A tap on a popup of several opens the friends list; on a popup of one, that player's card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class SocialPopupTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 600) {
            if (condition()) return
            shadowOf(android.os.Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun text(id: Int) = shadowOf(app).latestPopupWindow!!.contentView.findViewById<TextView>(id)!!.text.toString()

    /** Waits for a popup other than [previous] to show. */
    private fun nextPopup(previous: PopupWindow?): PopupWindow? {
        waitFor { shadowOf(app).latestPopupWindow.let { it != null && it !== previous && it.isShowing } }
        return shadowOf(app).latestPopupWindow
    }

    @Test
    fun storedInvitationsShowTheirPopupsOnceEach() {
        val social = startSdk().getSocialApi()
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")
        val me = SignedInPlayer.signIn("player@example.test", "secret").getCurrentPlayerId()!!
        val graph = server.social()
        val cleo = graph.addPlayer("Cleo")
        val dan = graph.addPlayer("Dan")
        val eve = graph.addPlayer("Eve")
        // Received invitations and one sent, stored as the invitation lists are; the server then
        // reports the sent one accepted in the friends list.
        // Stored where the social layer stores what the server sends: the social API's database.
        val database = (social as SocialApiImpl).collector.database
        offMain {
            database.insertServerList(me, listOf(cleo to "Cleo", dan to "Dan").map { (id, handle) ->
                SocialPlayerServerEntry(me, id, SocialRelationship.INCOMING_INVITE, handle)
            }, SocialRelationship.INCOMING_INVITE)
            database.insertServerList(me, listOf(SocialPlayerServerEntry(me, eve, SocialRelationship.OUTGOING_INVITE, "Eve")), SocialRelationship.OUTGOING_INVITE)
        }
        graph.invite(me, eve)
        graph.accept(eve, me)
        await<List<Profile>?> { done -> social.getFriends { done(it) } }

        val game = Robolectric.buildActivity(Activity::class.java).setup()
        val received = nextPopup(null)
        assertEquals("2 new friend requests", text(R.id.body))
        shadowOf(app).clearNextStartedActivities()
        received!!.contentView.performClick()
        assertEquals(FriendsListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        waitFor { !received!!.isShowing }
        game.pause().resume()
        val accepted = nextPopup(received)
        assertEquals(app.getString(R.string.social_notification_request_accepted), text(R.id.title))
        assertEquals("Eve", text(R.id.body))
        accepted!!.contentView.performClick()
        val card = shadowOf(app).nextStartedActivity
        assertEquals(setIsValid::class.java.name, card.component!!.className)
        assertTrue(card.extras!!.keySet().any { card.extras!!.getString(it) == eve })

        // Resumed again, the game gets no popup: each was marked notified once shown.
        waitFor { !accepted!!.isShowing }
        game.pause().resume()
        waitFor { shadowOf(app).latestPopupWindow !== accepted }
        assertSame(accepted, shadowOf(app).latestPopupWindow)
        assertEquals(emptyList<SocialNotification>(), offMain { database.getNotifications(me) })
        game.pause().stop().destroy()
    }
}
