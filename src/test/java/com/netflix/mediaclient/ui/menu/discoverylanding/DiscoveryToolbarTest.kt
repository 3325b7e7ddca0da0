package com.netflix.mediaclient.ui.menu.discoverylanding

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.netflix.games.ComposeTree
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 26, the landing page's toolbar: opened as the access check opens its discovery home, the
 * page's toolbar shows the signed-in profile and, in its header, the current game; the profile's
 * press opens the profile selector.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoveryToolbarTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        ComposeTree.root(activity.window.decorView)?.let { ComposeTree.nodes(it) }.orEmpty()

    @Test
    @Config(qualifiers = "w480dp-h1600dp")
    fun showsTheProfileAndTheCurrentGameAndTheProfileOpensTheSelector() {
        startSdk { server -> server.discovery().setCurrentGame("This Game", app.packageName) }
        localplatform.LocalPlatformServer.start().createMember("player@example.test", "secret", "Ann")
        SignedInPlayer.signIn("player@example.test", "secret")
        CoroutineScope(Dispatchers.Default).launch {
            GameAppContext.getInstance(app).getSdkUiApi().completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
        }
        var intent: android.content.Intent? = null
        idleUntil("the landing page started") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val page = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        idleUntil("the toolbar's profile and game shown") {
            nodes(page).flatMap { texts(it) }.containsAll(listOf("Ann", "This Game"))
        }

        ComposeTree.click(nodes(page).first { "Ann" in texts(it) })
        idleUntil("the profile selector opened") {
            shadowOf(app).nextStartedActivity?.component?.className == ProfilesGateActivity::class.java.name
        }
    }
}
