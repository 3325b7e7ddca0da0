/*
 * Drives the social manager behind the SDK's social API directly, reached through
 * SocialApiImpl.collector, against the local platform server's social graph. It covers unblocking,
 * invitations, player search and recommendations, blocking, reporting and online visibility. Each
 * test signs Ann in, builds the server-side graph, and calls manager methods on the IO dispatcher.
 * It then checks the result, the graph and a fresh read through the manager or the API. Repeating
 * an operation is expected to fail with an error, and only the first unblock reaches the
 * registered event handler.
 */
package com.netflix.games.social

import com.netflix.games.GameHost.await
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.player.profiles.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localplatform.LocalPlatformServer
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.data.type.Closed
import com.netflix.nfgsdk.internal.graphql.data.type.NgpFriendshipReportPlayerInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
        // The manager the social screens call; its suspend methods are run with runBlocking on the
        // IO dispatcher below.
        val manager = (social as SocialApiImpl).collector
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")
        val me = SignedInPlayer.signIn("player@example.test", "secret").getCurrentPlayerId()!!
        val graph = server.social()
        val cleo = graph.addPlayer("Cleo")
        val dan = graph.addPlayer("Dan")
        graph.block(me, cleo)
        graph.block(me, dan)
        // Loading the blocks before the handler is registered keeps that load from producing
        // events, so the recorded list holds only what the unblocks cause.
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
        // Dan is no longer blocked, so this second call returns no data and an error message
        // naming him.
        val unblockedAgain = runBlocking(Dispatchers.IO) { manager.unblockPlayer(dan) }
        val blocksAfter = await<List<Profile>?> { done -> social.getBlocks { done(it) } }

        assertEquals(listOf(Profile(cleo, "Cleo"), Profile(dan, "Dan")), blocks.data)
        assertEquals(dan, unblocked.data)
        assertNull(unblockedAgain.data)
        assertEquals("not blocked: $dan", unblockedAgain.error!!.message)
        assertEquals(listOf(Profile(cleo, "Cleo")), blocksAfter.data)
        // One event only: the failed second unblock notifies no handler.
        assertEquals(listOf("unblocked Dan"), events)
    }

    /**
     * Runs a suspend manager call on the IO dispatcher and blocks the test thread until it
     * returns.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** The SDK started, Ann signed in, and the manager the screens reach. */
    private fun signedIn(): Triple<SocialManager, LocalPlatformServer, String> {
        // Each call starts the SDK and a fresh server, creates Ann and signs her in; the triple is
        // the manager, the server and Ann's player id.
        val manager = (startSdk().getSocialApi() as SocialApiImpl).collector
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")
        val me = SignedInPlayer.signIn("player@example.test", "secret").getCurrentPlayerId()!!
        return Triple(manager, server, me)
    }

    @Test
    fun invitationsReceived_oneAcceptedBecomesAFriendAndOneRejectedIsGone() {
        val (manager, server, me) = signedIn()
        val graph = server.social()
        val bea = graph.addPlayer("Bea")
        val cleo = graph.addPlayer("Cleo")
        graph.invite(bea, me)
        graph.invite(cleo, me)

        // Both invitations arrive in the order they were sent. After accepting Bea and rejecting
        // Cleo, accepting Cleo fails with -6101, with no pending invitation from Cleo left.
        val received = io { manager.getIncomingInvites() }
        val accepted = io { manager.acceptInvite(bea) }
        val rejected = io { manager.rejectInvite(cleo) }
        val acceptedAgain = io { manager.acceptInvite(cleo) }

        assertEquals(listOf(Profile(bea, "Bea"), Profile(cleo, "Cleo")), received.data)
        assertEquals(bea, accepted.data)
        assertEquals(cleo, rejected.data)
        assertEquals(-6101, acceptedAgain.error!!.code)
        assertTrue(graph.friends(me, bea))
        // Rejecting leaves neither an invitation nor a friendship between Cleo and Ann.
        assertFalse(graph.invited(cleo, me) || graph.friends(me, cleo))
        assertEquals(listOf(Profile(bea, "Bea")), io { manager.getFriends() }.data)
        assertEquals(emptyList<Profile>(), io { manager.getIncomingInvites() }.data)
    }

    @Test
    fun findFriends_byHandleAndByRecommendation_sendsOneInvitation() {
        val (manager, server, me) = signedIn()
        val graph = server.social()
        val dan = graph.addPlayer("Dan")
        val eve = graph.addPlayer("Eve")

        // Search finds Dan with no relationship yet, and an unknown handle fails with -8001. The
        // recommendations list Dan and Eve but not Ann.
        val found = io { manager.findPlayerByHandle("Dan") }
        val missing = io { manager.findPlayerByHandle("Nobody") }
        val recommended = io { manager.getRecommendedFriends() }
        val sent = io { manager.sendInvite(dan) }
        // A second invitation to the same player fails with -6101.
        val sentAgain = io { manager.sendInvite(dan) }

        assertEquals(dan, found.data!!.ucid)
        assertEquals(SocialRelationship.NONE, found.data!!.socialRelationship)
        assertEquals(-8001, missing.error!!.code)
        assertEquals(listOf(Profile(dan, "Dan"), Profile(eve, "Eve")), recommended.data)
        assertEquals(dan, sent.data)
        assertEquals(-6101, sentAgain.error!!.code)
        assertTrue(graph.invited(me, dan))
        // After the invitation, Dan's relationship reads as an outgoing invite and he drops out of
        // the recommendations.
        assertEquals(SocialRelationship.OUTGOING_INVITE, io { manager.findPlayerByHandle("Dan") }.data!!.socialRelationship)
        assertEquals(listOf(Profile(eve, "Eve")), io { manager.getRecommendedFriends() }.data)
    }

    @Test
    fun playerCardSheetsAndVisibility_blockReportAndPrivacyChangeOnTheServer() {
        val (manager, server, me) = signedIn()
        val graph = server.social()
        val dan = graph.addPlayer("Dan")
        val eve = graph.addPlayer("Eve")
        graph.invite(me, dan)
        graph.accept(dan, me)
        // Loads Dan as a friend first, so the later empty friends list shows that the block
        // removed him.
        io { manager.getFriends() }

        val blocked = io { manager.blockPlayer(dan) }
        // Blocking an already blocked player fails with -6204.
        val blockedAgain = io { manager.blockPlayer(dan) }
        val reported = io { manager.reportPlayer(NgpFriendshipReportPlayerInput(eve, true, false, "rude name", "1.0")) }
        val visibility = io { manager.getOnlineVisibility() }
        val changed = io { manager.setOnlineVisibility(Closed.YOU) }

        assertEquals(dan, blocked.data)
        assertEquals(-6204, blockedAgain.error!!.code)
        // A block on the server also ends the friendship.
        assertTrue(graph.blocked(me, dan) && !graph.friends(me, dan))
        assertEquals(listOf(Profile(dan, "Dan")), io { manager.getBlocks() }.data)
        assertEquals(emptyList<Profile>(), io { manager.getFriends() }.data)
        assertEquals(eve, reported.data)
        // The report's free text reaches the server as its additionalInfo field.
        assertEquals("rude name", graph.reports().single().get("additionalInfo").asString)
        // Visibility reads FRIENDS before the change and YOU after it, both on the server and
        // through the manager.
        assertEquals(Closed.FRIENDS, visibility.data)
        assertNull(changed.error)
        assertEquals("YOU", graph.onlineVisibility(me))
        assertEquals(Closed.YOU, io { manager.getOnlineVisibility() }.data)
    }
}
