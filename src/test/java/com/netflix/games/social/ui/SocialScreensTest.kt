/*
 * Drives each social screen the way the SDK launches it, for Ann signed in on the local platform
 * server, and checks both what the screen shows and what its actions change on the server. open
 * runs a launcher, takes the Activity intent it started and builds that Activity through
 * Robolectric. texts, click, clickIn and type work on the Compose semantics tree under a view,
 * either the screen's decor view or a shown dialog. Every action is followed by idleUntil on the
 * server's social graph or on the shown texts, because results arrive asynchronously.
 */
package com.netflix.games.social.ui

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.netflix.games.ComposeTree
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.social.BlockedPlayersActivity
import com.netflix.games.social.FindFriendsActivity
import com.netflix.games.social.FriendsListActivity
import com.netflix.games.social.OnlineVisibilityActivity
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The social screens, each started as the SDK starts it, for a signed-in player whose social graph
 * is on the local platform server: what they show and what their actions send. Each test has its
 * own sandbox (a package of its own to instrument), as the SDK keeps the first test's Application.
 */
@RunWith(RobolectricTestRunner::class)
class SocialScreensTest {
    /**
     * Robolectric records started intents rather than running them, so this pops the intent the
     * launcher sent, checks its class and sets up the Activity with that same intent and its
     * extras.
     */
    private fun <T : Activity> open(type: Class<T>, start: (android.content.Context) -> Unit): T {
        val app = RuntimeEnvironment.getApplication()
        start(app)
        idleUntil("${type.simpleName} started") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Every text the screen shows, in order. */
    private fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * Collects the Text entries of every semantics node under the view's Compose root, in the
     * order ComposeTree.nodes gives. Returns an empty list when the view has no Compose root.
     */
    private fun texts(view: View): List<String> =
        ComposeTree.root(view)?.let { r -> ComposeTree.nodes(r).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } } }.orEmpty()

    /** The texts of the sheet shown over the screen. */
    private fun sheet(): List<String> = ComposeTree.shownDialog()?.let { texts(it) }.orEmpty()

    private fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    /**
     * Matches the first node whose own text or a direct child's text equals the given text, so a
     * clickable container whose label sits on a child is found too. Throws when nothing matches.
     */
    private fun click(view: View, text: String) {
        val node = ComposeTree.nodes(ComposeTree.root(view)!!).first { n ->
            n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } ||
                n.children.any { c -> c.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
        }
        ComposeTree.click(node)
    }

    /** Clicks the button [label] in the row that shows [row]. */
    private fun clickIn(activity: Activity, row: String, label: String) {
        // Starts from the first node showing the row text and climbs its parents to the nearest
        // one whose subtree holds the label. It then clicks the label inside that subtree. For
        // example, with rows for both Dan and Eve each having an Accept button, clickIn(screen,
        // "Dan", "Accept") clicks Dan's button and not Eve's.
        val hasText = { n: SemanticsNode, t: String -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == t } }
        val rowNode = generateSequence(ComposeTree.nodes(ComposeTree.root(activity.window.decorView)!!).first { hasText(it, row) }) { it.parent }
            .first { r -> ComposeTree.nodes(r).any { hasText(it, label) } }
        ComposeTree.click(ComposeTree.nodes(rowNode).first { hasText(it, label) })
    }

    /** Ann signed in on the local platform server, the SDK started. */
    private fun signedIn(): Pair<LocalPlatformServer, String> {
        startSdk()
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")
        return server to SignedInPlayer.signIn("player@example.test", "secret").getCurrentPlayerId()!!
    }

    @Test
    @Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption", "socialscreens.friends"])
    fun friendsList_showsFriendsWithPresenceAndAcceptsOneRequestAndDeclinesAnother() {
        val (server, me) = signedIn()
        val graph = server.social()
        val bea = graph.addPlayer("Bea")
        val cleo = graph.addPlayer("Cleo")
        val dan = graph.addPlayer("Dan")
        val eve = graph.addPlayer("Eve")
        // Inviting and then accepting makes the two players friends. Only Bea is set online, so
        // Cleo's presence should read Offline.
        graph.invite(me, bea); graph.accept(bea, me)
        graph.invite(me, cleo); graph.accept(cleo, me)
        graph.setOnline(bea, true)
        graph.invite(dan, me)
        graph.invite(eve, me)

        val screen = open(FriendsListActivity::class.java) { FriendsListActivity.launch(it, newTask = true) }
        idleUntil("the lists shown") { "Cleo" in texts(screen) }
        val shown = texts(screen)
        clickIn(screen, "Dan", "Accept")
        idleUntil("Dan a friend") { graph.friends(me, dan) }
        clickIn(screen, "Eve", "Decline")
        idleUntil("Eve's request gone, Dan a friend") { !graph.invited(eve, me) && "Eve" !in texts(screen) && "Dan" in texts(screen) }

        // Filtering keeps only the listed labels in screen order. The requests section comes
        // before My Friends, and each friend's name is followed by their presence.
        assertEquals(listOf("Friend Requests", "Dan", "Eve", "My Friends", "Bea", "Online", "Cleo", "Offline"),
            shown.filter { it in listOf("Friend Requests", "My Friends", "Bea", "Cleo", "Dan", "Eve", "Online", "Offline") })
        // After Dan is accepted and Eve declined, the Friend Requests heading is gone and Dan is
        // listed under My Friends as Offline.
        assertEquals(listOf("My Friends", "Bea", "Online", "Cleo", "Offline", "Dan", "Offline"),
            texts(screen).filter { it in listOf("Friend Requests", "My Friends", "Bea", "Cleo", "Dan", "Eve", "Online", "Offline") })
        assertFalse(graph.friends(me, eve))
    }

    /** Types [text] into the field that shows [hint]. */
    private fun type(activity: Activity, hint: String, text: String) = type(activity.window.decorView, hint, text)

    private fun type(view: View, hint: String, text: String) {
        val hintNode = ComposeTree.nodes(ComposeTree.root(view)!!).first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == hint } }
        // The hint is not itself the editable node, so this climbs from the hint to the nearest
        // ancestor whose subtree has a SetText action, then invokes that action with the text.
        val field = generateSequence(hintNode) { it.parent }.firstNotNullOf { p -> ComposeTree.nodes(p).firstOrNull { SemanticsActions.SetText in it.config } }
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
    }

    @Test
    @Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption", "socialscreens.withdrawn"])
    fun friendsList_aRequestWithdrawnBeforeItIsAcceptedFailsAndLeavesTheList() {
        val (server, me) = signedIn()
        val graph = server.social()
        val dan = graph.addPlayer("Dan")
        graph.invite(dan, me)

        val screen = open(FriendsListActivity::class.java) { FriendsListActivity.launch(it, newTask = true) }
        idleUntil("the request shown") { "Dan" in texts(screen) }
        // Dan blocks Ann after the request is already shown, so Accept fails on the server. The
        // screen is expected to read its lists again, drop Dan and show neither section heading.
        graph.block(dan, me)
        clickIn(screen, "Dan", "Accept")
        idleUntil("the lists read again") { "Dan" !in texts(screen) }

        assertFalse(graph.friends(me, dan))
        assertEquals(emptyList<String>(), texts(screen).filter { it in listOf("Friend Requests", "My Friends", "Dan") })
    }

    @Test
    @Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption", "socialscreens.find"])
    fun findFriends_findsByHandleAndByRecommendationAndSendsInvitations() {
        val (server, me) = signedIn()
        val graph = server.social()
        val dan = graph.addPlayer("Dan")
        val eve = graph.addPlayer("Eve")

        val screen = open(FindFriendsActivity::class.java) { FindFriendsActivity.start(it, newTask = true) }
        idleUntil("the suggestions shown") { "Eve" in texts(screen) }
        val suggested = texts(screen)
        type(screen, "Game handle", "Dan")
        click(screen, "Search")
        // A count of 2 means Dan appears once as the search result and once among the suggestions.
        idleUntil("Dan found") { texts(screen).count { it == "Dan" } == 2 }
        clickIn(screen, "Dan", "Add Friend")
        idleUntil("Dan invited") { graph.invited(me, dan) }
        clickIn(screen, "Eve", "Add Friend")
        // Both invitations must be reflected on screen, so each row shows Request Sent.
        idleUntil("both invites shown sent") { graph.invited(me, eve) && texts(screen).count { it == "Request Sent" } == 2 }

        val wanted = listOf("Suggested Friends", "Dan", "Eve", "Add Friend", "Request Sent")
        assertEquals(listOf("Suggested Friends", "Dan", "Add Friend", "Eve", "Add Friend"), suggested.filter { it in wanted })
        // After the search, Dan's result row sits above the Suggested Friends heading, and Dan's
        // sent state is shown there while the suggestions list Eve.
        assertEquals(listOf("Dan", "Request Sent", "Suggested Friends", "Eve", "Request Sent"), texts(screen).filter { it in wanted })
    }

    @Test
    @Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption", "socialscreens.blocked"])
    fun blockedPlayers_showsTheBlocksAndUnblocksOne() {
        val (server, me) = signedIn()
        val graph = server.social()
        val cleo = graph.addPlayer("Cleo")
        val dan = graph.addPlayer("Dan")
        graph.block(me, cleo)
        graph.block(me, dan)

        val screen = open(BlockedPlayersActivity::class.java) { BlockedPlayersActivity.launch(it, newTask = true) }
        idleUntil("the blocks shown") { "Dan" in texts(screen) }
        val shown = texts(screen)
        clickIn(screen, "Dan", "Unblock")
        idleUntil("Dan unblocked") { !graph.blocked(me, dan) && "Dan" !in texts(screen) }

        assertEquals(listOf("Cleo", "Dan", "Blocked Players"), shown.filter { it in listOf("Blocked Players", "Cleo", "Dan") })
        // Only Cleo remains, still followed by her Unblock button, and the heading comes after the
        // rows in traversal order.
        assertEquals(listOf("Cleo", "Unblock", "Blocked Players"), texts(screen).filter { it in listOf("Blocked Players", "Cleo", "Dan", "Unblock") })
        assertTrue(graph.blocked(me, cleo))
    }

    @Test
    @Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption", "socialscreens.card"])
    fun playerCard_fromTheFriendsList_reportAndBlockSheetsSendTheirOperations() {
        val (server, me) = signedIn()
        val graph = server.social()
        val bea = graph.addPlayer("Bea")
        val cleo = graph.addPlayer("Cleo")
        graph.invite(me, bea); graph.accept(bea, me)
        graph.invite(me, cleo); graph.accept(cleo, me)

        val screen = open(FriendsListActivity::class.java) { FriendsListActivity.launch(it, newTask = true) }
        idleUntil("the friends shown") { "Cleo" in texts(screen) }
        click(screen, "Bea")
        idleUntil("Bea's card") { "Report Player" in sheet() }
        val card = sheet()
        // Uses the View overload on the dialog, so only the card's sheet is searched.
        click(ComposeTree.shownDialog()!!, "Report Player")
        idleUntil("the report sheet") { "Inappropriate behavior" in sheet() }
        val reportSheet = ComposeTree.shownDialog()!!
        click(reportSheet, "Inappropriate behavior")
        type(reportSheet, "More details (optional)", "rude in chat")
        click(reportSheet, "Report")
        // A null shownDialog means the report sheet has closed.
        idleUntil("the report sent") { graph.reports().isNotEmpty() && ComposeTree.shownDialog() == null }
        click(screen, "Cleo")
        idleUntil("Cleo's card") { "Block Player" in sheet() }
        click(ComposeTree.shownDialog()!!, "Block Player")
        idleUntil("the block sheet") { "Block" in sheet() }
        click(ComposeTree.shownDialog()!!, "Block")
        idleUntil("Cleo blocked and gone") { graph.blocked(me, cleo) && "Cleo" !in texts(screen) }

        assertEquals(listOf("Bea", "Offline", "Remove Friend", "Report Player", "Block Player"), card)
        val report = graph.reports().single()
        // The report's boolean fields are compared as strings: the handle is not flagged and the
        // behaviour is, and the typed text is sent as additionalInfo.
        assertEquals(listOf(bea, "false", "true", "rude in chat"), listOf("playerId", "inappropriateHandle", "inappropriateBehavior", "additionalInfo").map { report.get(it).asString })
        assertTrue(graph.friends(me, bea))
    }

    @Test
    @Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption", "socialscreens.visibility"])
    fun onlineVisibility_showsTheSettingsAndChangingOneSendsTheNewScope() {
        startSdk()
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")
        val me = SignedInPlayer.signIn("player@example.test", "secret").getCurrentPlayerId()!!

        val screen = open(OnlineVisibilityActivity::class.java) { OnlineVisibilityActivity.start(it, newTask = true) }
        idleUntil("the settings shown") { "Only You" in texts(screen) }
        val shown = texts(screen)
        click(screen, "Only You")
        // Choosing Only You should store the scope YOU for Ann on the server.
        idleUntil("the scope sent") { server.social().onlineVisibility(me) == "YOU" }

        assertEquals(listOf("Online Visibility", "Only Friends", "Only You"), shown.filter { it in listOf("Online Visibility", "Only Friends", "Only You") })
        assertEquals("YOU", server.social().onlineVisibility(me))
    }
}
