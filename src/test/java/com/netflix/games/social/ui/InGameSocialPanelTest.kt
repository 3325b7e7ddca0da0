package com.netflix.games.social.ui

import com.netflix.games.ComposeTree
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.social.SocialApi
import com.netflix.games.social.setIsValid
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The in-game social panel, opened over the game by the social API as a game calls it; its card and
 * sheets are modal sheets over the panel. Each test has its own sandbox (a package of its own to
 * instrument): the API posts the panel's start to the main dispatcher, which holds the first test's
 * main looper.
 */
@RunWith(RobolectricTestRunner::class)
class InGameSocialPanelTest {
    private fun open(start: () -> Unit): setIsValid {
        val app = RuntimeEnvironment.getApplication()
        start()
        idleUntil("the panel started") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(setIsValid::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(setIsValid::class.java, intent).setup().get()
    }

    /** The texts of the sheet the panel shows. */
    private fun sheet(): List<String> = ComposeTree.shownDialog()?.let { ComposeTree.texts(it) }.orEmpty()

    private fun click(label: String) = ComposeTree.click(ComposeTree.shownDialog()!!, label)

    /** Ann signed in, the SDK started: the local server, her player id and the social API. */
    private fun signedIn(): Triple<LocalPlatformServer, String, SocialApi> {
        val social = startSdk().getSocialApi()
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")
        return Triple(server, SignedInPlayer.signIn("player@example.test", "secret").getCurrentPlayerId()!!, social)
    }

    @Test
    @Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption", "ingamepanel.card"])
    fun playerCardOpensFromTheSocialApi_andTheBlockPanelBlocksAndCloses() {
        val (server, me, social) = signedIn()
        val graph = server.social()
        val dan = graph.addPlayer("Dan")
        graph.invite(me, dan); graph.accept(dan, me)

        open { social.showSocialModal(dan) }
        idleUntil("Dan's card") { "Remove Friend" in sheet() }
        val shown = sheet()
        val block = open { social.showBlockPlayerModal(dan) }
        idleUntil("the block sheet") { "Block" in sheet() }
        click("Block")
        idleUntil("Dan blocked, the panel closed") { graph.blocked(me, dan) && block.isFinishing }

        assertEquals(listOf("Dan", "Remove Friend", "Report Player", "Block Player"), shown.filter { it in listOf("Dan", "Remove Friend", "Report Player", "Block Player") })
        assertFalse(graph.friends(me, dan))
    }

    /**
     * A player of the game who is no friend, request or block: each modal reads them from the server
     * and acts on them (a report carries the game's version); a player the server doesn't know ends
     * the panel.
     */
    @Test
    @Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption", "ingamepanel.stranger"])
    fun aStrangersModals_invitingReportingAndBlockingReachTheServer() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "3.1.4"
        val (server, me, social) = signedIn()
        val graph = server.social()
        val eve = graph.addPlayer("Eve")
        val fay = graph.addPlayer("Fay")
        val gus = graph.addPlayer("Gus")

        val card = open { social.showSocialModal(eve) }
        idleUntil("Eve's card") { "Add Friend" in sheet() }
        click("Add Friend")
        idleUntil("Eve invited, the card shows it") { graph.invited(me, eve) && "Request Sent" in sheet() }
        assertFalse(card.isFinishing)

        val report = open { social.showReportPlayerModal(fay) }
        idleUntil("Fay's report sheet") { "Report Fay" in sheet() }
        click("Inappropriate game handle")
        click("Report")
        idleUntil("Fay reported, the panel closed") { graph.reports().isNotEmpty() && report.isFinishing }

        val block = open { social.showBlockPlayerModal(gus) }
        idleUntil("Gus's block sheet") { "Block Gus?" in sheet() }
        click("Block")
        idleUntil("Gus blocked, the panel closed") { graph.blocked(me, gus) && block.isFinishing }

        val unknown = open { social.showSocialModal("player-none") }
        idleUntil("no such player: the panel closed") { unknown.isFinishing }

        val sent = graph.reports().single()
        assertEquals(listOf(fay, "true", "false", "3.1.4"), listOf("playerId", "inappropriateHandle", "inappropriateBehavior", "appVersion").map { sent.get(it).asString })
    }

    /** After Remove Friend or Accept on a card, the card shows the player's new state and its action. */
    @Test
    @Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption", "ingamepanel.stale"])
    fun afterRemoveOrAccept_theCardShowsThePlayersNewState() {
        val (server, me, social) = signedIn()
        val graph = server.social()
        val dan = graph.addPlayer("Dan")
        val bea = graph.addPlayer("Bea")
        graph.invite(me, dan); graph.accept(dan, me)
        graph.invite(bea, me)

        val danCard = open { social.showSocialModal(dan) }
        idleUntil("Dan's card") { "Remove Friend" in sheet() }
        click("Remove Friend")
        idleUntil("Dan no friend, his card offers the invite") { !graph.friends(me, dan) && "Add Friend" in sheet() }
        assertFalse("Remove Friend" in sheet())
        assertFalse(danCard.isFinishing)
        danCard.finish()

        open { social.showSocialModal(bea) }
        idleUntil("Bea's card") { "Accept" in sheet() }
        click("Accept")
        idleUntil("Bea a friend, her card shows it") { graph.friends(me, bea) && "Remove Friend" in sheet() }
        assertFalse("Accept" in sheet())
    }
}
