/*
 * Builds the Unity bridge's three event senders over one SdkContext, fires one event of each kind
 * through sendAll, and checks where each event lands. An event either lands in UnityPlayer.sent,
 * which records each UnitySendMessage call as game object, method and message, or reaches a
 * NetflixPluginCallback placed in NfUnitySdkInternal.gGlobalCallback. Both tests match their
 * expectations to the order of the calls in sendAll. The callback field and the sent list outlive
 * a test, so clear resets both after each one.
 */
package com.netflix.unity

import com.google.gson.Gson
import com.netflix.games.player.access.MembershipStatus
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.unity.api.NetflixPluginCallback
import com.netflix.unity.impl.EventSenderImpl
import com.netflix.unity.impl.NfUnitySdkInternal
import com.netflix.unity.impl.ProfileEventHandlerImpl
import com.netflix.unity.impl.SdkContext
import com.netflix.unity.impl.SocialEventHandlerImpl
import com.unity3d.player.UnityPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NativeStrings

/**
 * The bridge's event senders: where each event goes (the game's global callback, by kind, when one
 * is registered; else UnitySendMessage to the game object) and the event JSON each builds.
 */
@RunWith(RobolectricTestRunner::class)
class UnityEventSendersTest {
    /**
     * All three senders share this context, whose block makes a default Gson.
     */
    private val context = SdkContext { Gson() }
    private val access = EventSenderImpl(context)
    private val profiles = ProfileEventHandlerImpl(context)
    private val social = SocialEventHandlerImpl(context)
    private val me = PlayerAccessInfo("p1", MembershipStatus.MEMBER)
    private val cleo = Profile("p2", "Cleo")

    private fun t(index: Int): String = NativeStrings.lookup(index)

    /** Sends one event of each kind the three senders have. */
    private fun sendAll() {
        access.onNetflixUiShown()
        access.onNetflixUiHidden()
        // The transfer side of this event is null, and the expected access JSON below holds only
        // the current key.
        access.onPlayerAccessChanged(PlayerAccessEvent(me, null))
        access.onPlayerTransfer(PlayerTransferInfo("p1", "g1", true))
        profiles.onProfileUpdated(Profile("p1", "Ann"))
        social.onFriendAdded(cleo)
        social.onFriendRemoved(cleo)
        social.onBlockAdded(cleo)
        social.onBlockRemoved(cleo)
        social.onPresenceUpdated(PresenceInfo("p2", PresenceStatus.ONLINE, true))
    }

    @After
    fun clear() {
        // gGlobalCallback decides the route for every sender, so a callback left over from one
        // test would keep the other test's events out of UnityPlayer.sent.
        NfUnitySdkInternal.gGlobalCallback = null
        UnityPlayer.sent.clear()
    }

    @Test
    fun withoutAGlobalCallbackEachEventGoesToTheGameObjectAsNameAndNestedJsonData() {
        sendAll()

        val cleoJson = "{\"playerId\":\"p2\",\"handle\":\"Cleo\"}"
        // The access and profile events share one method name, and the social events use another.
        val nf = t(14908)
        val socialMethod = t(14916)
        // Each message is an outer JSON object whose data field holds the event's own JSON as a
        // string, hence the doubled escapes. The UI shown and hidden events carry a name and no
        // data key.
        assertEquals(listOf(
            listOf("NetflixGameObject", nf, "{\"name\":\"${t(4904)}\"}"),
            listOf("NetflixGameObject", nf, "{\"name\":\"${t(4906)}\"}"),
            listOf("NetflixGameObject", nf, "{\"name\":\"${t(4902)}\",\"data\":\"{\\\"current\\\":{\\\"playerId\\\":\\\"p1\\\",\\\"membershipStatus\\\":\\\"MEMBER\\\"}}\"}"),
            listOf("NetflixGameObject", nf,
                "{\"name\":\"${t(4900)}\",\"data\":\"{\\\"memberPlayerId\\\":\\\"p1\\\",\\\"guestPlayerId\\\":\\\"g1\\\",\\\"transferFromGuest\\\":true}\"}"),
            listOf("NetflixGameObject", nf, "{\"name\":\"${t(14910)}\",\"data\":\"{\\\"playerId\\\":\\\"p1\\\",\\\"handle\\\":\\\"Ann\\\"}\"}"),
        ), UnityPlayer.sent.take(5).map { it.toList() })
        // The social messages are parsed back with Gson, so only the name and the still-escaped
        // data string are compared. For example, the presence event's data keeps playerId p2,
        // status ONLINE and isOnline true.
        assertEquals(listOf(
            t(14927) to cleoJson, t(14928) to cleoJson, t(14922) to cleoJson, t(14926) to cleoJson,
            t(14930) to "{\"playerId\":\"p2\",\"status\":\"ONLINE\",\"isOnline\":true}",
        ), UnityPlayer.sent.drop(5).map {
            assertEquals(listOf("NetflixGameObject", socialMethod), it.take(2))
            val event = Gson().fromJson(it[2], Map::class.java)
            event["name"] to event["data"]
        })
    }

    @Test
    fun aRegisteredGlobalCallbackGetsEachEventByItsKindAndUnitySendMessageNone() {
        val received = mutableListOf<Pair<String, String>>()
        NfUnitySdkInternal.gGlobalCallback = object : NetflixPluginCallback {
            override fun onNfEvent(eventJson: String) { received += "nf" to eventJson }
            override fun onProfileEvent(eventJson: String) { received += "profile" to eventJson }
            override fun onSocialEvent(eventJson: String) { received += "social" to eventJson }
        }

        sendAll()

        // Ten calls give ten callbacks in order: the four access-sender events reach onNfEvent,
        // the profile update reaches onProfileEvent, and the five social events reach
        // onSocialEvent.
        assertEquals(listOf("nf", "nf", "nf", "nf", "profile", "social", "social", "social", "social", "social"), received.map { it.first })
        assertEquals("{\"name\":\"${t(4904)}\"}", received[0].second)
        // With a callback registered, no event also goes through UnitySendMessage.
        assertTrue(UnityPlayer.sent.isEmpty())
    }
}
