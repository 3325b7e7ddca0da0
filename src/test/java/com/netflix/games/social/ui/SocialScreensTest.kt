package com.netflix.games.social.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.social.OnlineVisibilityActivity
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The social screens, each started as the SDK starts it, for a signed-in player whose social graph
 * is on the local platform server: what they show and what their actions send.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class SocialScreensTest {
    private fun <T : Activity> open(type: Class<T>, start: (android.content.Context) -> Unit): T {
        val app = RuntimeEnvironment.getApplication()
        start(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun root(view: View): SemanticsNode? = when (view) {
        is ViewRootForTest -> view.semanticsOwner.unmergedRootSemanticsNode
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Every text the screen shows, in order. */
    private fun texts(activity: Activity): List<String> =
        root(activity.window.decorView)?.let { r -> nodes(r).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } } }.orEmpty()

    private fun click(activity: Activity, text: String) {
        val node = nodes(root(activity.window.decorView)!!).first { n ->
            n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } ||
                n.children.any { c -> c.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
        }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun onlineVisibility_showsTheSettingsAndChangingOneSendsTheNewScope() {
        startSdk()
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")
        val me = SignedInPlayer.signIn("player@example.test", "secret").getCurrentPlayerId()!!

        val screen = open(OnlineVisibilityActivity::class.java) { OnlineVisibilityActivity.start(it, newTask = true) }
        idleUntil("the settings shown") { "Only You" in texts(screen) }
        val shown = texts(screen)
        click(screen, "Only You")
        idleUntil("the scope sent") { server.social().onlineVisibility(me) == "YOU" }

        assertEquals(listOf("Online Visibility", "Only Friends", "Only You"), shown.filter { it in listOf("Online Visibility", "Only Friends", "Only You") })
        assertEquals("YOU", server.social().onlineVisibility(me))
    }
}
