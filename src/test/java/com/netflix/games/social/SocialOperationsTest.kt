package com.netflix.games.social

import com.netflix.games.GameHost.await
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.player.profiles.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The social operations the social screens send, through the SocialManager the SDK's social API is
 * built over, against the local platform server's social graph: each change is on the server and
 * in the social database, and the games' handlers hear of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class SocialOperationsTest {
    @Test
    fun signedIn_aBlockedPlayerIsUnblockedOnceAndLeavesTheBlocksList() {
        val social = startSdk().getSocialApi()
        val manager = (social as SocialApiImpl).collector
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")
        val me = SignedInPlayer.signIn("player@example.test", "secret").getCurrentPlayerId()!!
        val graph = server.social()
        val cleo = graph.addPlayer("Cleo")
        val dan = graph.addPlayer("Dan")
        graph.block(me, cleo)
        graph.block(me, dan)
        val blocks = await<List<Profile>?> { done -> social.getBlocks { done(it) } }
        val events = mutableListOf<String>()
        social.registerEventHandler(object : SocialEventHandler {
            override fun onBlockAdded(profile: Profile) { events += "blocked ${profile.handle}" }
            override fun onBlockRemoved(profile: Profile) { events += "unblocked ${profile.handle}" }
            override fun onFriendAdded(profile: Profile) { events += "friend ${profile.handle}" }
            override fun onFriendRemoved(profile: Profile) { events += "unfriended ${profile.handle}" }
            override fun onPresenceUpdated(info: PresenceInfo) {}
        })

        val unblocked = runBlocking(Dispatchers.IO) { manager.unblockPlayer(dan) }
        val unblockedAgain = runBlocking(Dispatchers.IO) { manager.unblockPlayer(dan) }
        val blocksAfter = await<List<Profile>?> { done -> social.getBlocks { done(it) } }

        assertEquals(listOf(Profile(cleo, "Cleo"), Profile(dan, "Dan")), blocks.data)
        assertEquals(dan, unblocked.data)
        assertNull(unblockedAgain.data)
        assertEquals("not blocked: $dan", unblockedAgain.error!!.message)
        assertEquals(listOf(Profile(cleo, "Cleo")), blocksAfter.data)
        assertEquals(listOf("unblocked Dan"), events)
    }
}
