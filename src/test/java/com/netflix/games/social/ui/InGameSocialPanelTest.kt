package com.netflix.games.social.ui

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.netflix.games.ComposeTree
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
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
 * The in-game social panel, opened over the game by the social API as a game calls it (its own
 * class: the API posts the panel's start to the main dispatcher, which holds the first test's
 * main looper).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class InGameSocialPanelTest {
    private fun open(start: () -> Unit): setIsValid {
        val app = RuntimeEnvironment.getApplication()
        start()
        idleUntil("the panel started") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(setIsValid::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(setIsValid::class.java, intent).setup().get()
    }

    private fun texts(activity: Activity): List<String> =
        ComposeTree.root(activity.window.decorView)?.let { r -> ComposeTree.nodes(r).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } } }.orEmpty()

    private fun click(activity: Activity, text: String) {
        val node = ComposeTree.nodes(ComposeTree.root(activity.window.decorView)!!).first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
        ComposeTree.click(node)
    }

    @Test
    fun playerCardOpensFromTheSocialApi_andTheBlockPanelBlocksAndCloses() {
        val social = startSdk().getSocialApi()
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")
        val me = SignedInPlayer.signIn("player@example.test", "secret").getCurrentPlayerId()!!
        val graph = server.social()
        val dan = graph.addPlayer("Dan")
        graph.invite(me, dan); graph.accept(dan, me)

        val card = open { social.showSocialModal(dan) }
        idleUntil("Dan's card") { "Remove Friend" in texts(card) }
        val shown = texts(card)
        val block = open { social.showBlockPlayerModal(dan) }
        idleUntil("the block sheet") { "Block" in texts(block) }
        click(block, "Block")
        idleUntil("Dan blocked, the panel closed") { graph.blocked(me, dan) && block.isFinishing }

        assertEquals(listOf("Dan", "Remove Friend", "Report Player", "Block Player"), shown.filter { it in listOf("Dan", "Remove Friend", "Report Player", "Block Player") })
        assertFalse(graph.friends(me, dan))
    }
}
