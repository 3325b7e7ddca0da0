package com.netflix.games.social

import com.netflix.games.GameHost.await
import com.netflix.games.GameHost.startSdk
import androidx.startup.InitializationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.SignedInPlayer
import com.netflix.games.player.profiles.Profile
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.PreferenceUtils
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings

/**
 * Job 13 through NetflixGames' getter, against the local platform server named by the SDK's host
 * setting: the social API's friends, blocks, presence and friend removal, read from the server's
 * social graph (players added, invited, blocked by the test through the server) into the SDK's
 * social database. The SDK is one per process (its singletons stay between the tests of this class):
 * the test before sign-in runs first.
 */
// The social store opens its database through SQLCipher's loader (System.loadLibrary): Robolectric
// makes that call a no-op in the packages it instruments; SQLCipher itself is a stand-in in stubs/.
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class SocialApiTest {
    @Test
    fun beforeSignIn_socialCallsAnswerNoPlayerAndSendNothing() {
        val social = startSdk().getSocialApi()
        val server = LocalPlatformServer.start()

        val friends = await<List<Profile>?> { done -> social.getFriends { done(it) } }
        val blocks = await<List<Profile>?> { done -> social.getBlocks { done(it) } }
        val removed = await<String?> { done -> social.removeFriend("player-1") { done(it) } }

        assertEquals(-3, friends.error!!.code)
        assertNull(friends.data)
        assertEquals(-3, blocks.error!!.code)
        assertEquals(-3, removed.error!!.code)
        assertTrue(server.requests("NgpFriendshipFriends").isEmpty())
        assertTrue(server.requests("NgpFriendshipRemoveFriend").isEmpty())
    }

    /** Signs a member in through the SDK; returns its player id. */
    private fun signInMember(server: LocalPlatformServer): String {
        server.createMember("player@example.test", "secret", "Ann")
        return SignedInPlayer.signIn("player@example.test", "secret").getCurrentPlayerId()!!
    }

    private fun recorder(events: MutableList<String>) = object : SocialEventHandler {
        override fun onBlockAdded(profile: Profile) { events += "blocked ${profile.handle}" }
        override fun onBlockRemoved(profile: Profile) { events += "unblocked ${profile.handle}" }
        override fun onFriendAdded(profile: Profile) { events += "friend ${profile.handle}" }
        override fun onFriendRemoved(profile: Profile) { events += "unfriended ${profile.handle}" }
        override fun onPresenceUpdated(info: PresenceInfo) { events += "presence ${info.playerId} ${info.status}" }
    }

    @Test
    fun signedIn_friendsListPresenceAndARemovedFriend() {
        val social = startSdk().getSocialApi()
        val server = LocalPlatformServer.start()
        val me = signInMember(server)
        val graph = server.social()
        val cleo = graph.addPlayer("Cleo")
        val dan = graph.addPlayer("Dan")
        val eve = graph.addPlayer("Eve")
        graph.invite(me, cleo)
        graph.accept(cleo, me)
        graph.invite(dan, me)
        graph.accept(me, dan)
        graph.invite(eve, me) // not accepted: no friend
        graph.setOnline(cleo, true)

        val friends = await<List<Profile>?> { done -> social.getFriends { done(it) } }
        val events = mutableListOf<String>()
        social.registerEventHandler(recorder(events))
        val presence = await<Map<String, PresenceInfoResult>> { done -> social.getPresenceInfo(listOf(cleo, eve)) { done(it) } }
        graph.setOnline(dan, true)
        val removed = await<String?> { done -> social.removeFriend(cleo) { done(it) } }
        val removedAgain = await<String?> { done -> social.removeFriend(cleo) { done(it) } }
        val friendsAfter = await<List<Profile>?> { done -> social.getFriends { done(it) } }

        assertEquals(listOf(Profile(cleo, "Cleo"), Profile(dan, "Dan")), friends.data)
        assertEquals(PresenceStatus.ONLINE, presence.data!![cleo]!!.presence!!.status)
        assertEquals(-8001, presence.data!![eve]!!.error!!.code)
        assertEquals(cleo, removed.data)
        assertEquals(-8003, removedAgain.error!!.code) // the server's "friendship not found"
        assertEquals(listOf(Profile(dan, "Dan")), friendsAfter.data)
        assertEquals(listOf("unfriended Cleo", "presence $dan ONLINE"), events)
    }

    @Test
    fun signedIn_aBlockedPlayerLeavesTheFriendsListForTheBlocksList() {
        val social = startSdk().getSocialApi()
        val server = LocalPlatformServer.start()
        val me = signInMember(server)
        val graph = server.social()
        val cleo = graph.addPlayer("Cleo")
        val dan = graph.addPlayer("Dan")
        graph.invite(me, cleo)
        graph.accept(cleo, me)
        graph.invite(me, dan)
        graph.accept(dan, me)
        await<List<Profile>?> { done -> social.getFriends { done(it) } }
        val events = mutableListOf<String>()
        social.registerEventHandler(recorder(events))

        graph.block(me, dan)
        val blocks = await<List<Profile>?> { done -> social.getBlocks { done(it) } }
        val friends = await<List<Profile>?> { done -> social.getFriends { done(it) } }

        assertEquals(listOf(Profile(dan, "Dan")), blocks.data)
        assertEquals(listOf(Profile(cleo, "Cleo")), friends.data)
        assertEquals(listOf("blocked Dan"), events)
    }
}
