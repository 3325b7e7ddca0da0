package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.netflix.games.ComposeTree.click
import com.netflix.games.ComposeTree.texts
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 26, the discovery profile gate page: opened as the access check opens it
 * (`completeShowHomeMenuFlow` with DISCOVERY_PROFILE_GATE_PRE_PLAY), it shows the current profile
 * to confirm beside the stand-in server's menu page; "switch profile" opens the profiles gate,
 * whose pick reaches the server, the page then shows the new profile, and confirming it closes
 * the page (the game is beneath).
 */
@RunWith(RobolectricTestRunner::class)
class DiscoveryProfileGateTest {
    private val app = RuntimeEnvironment.getApplication()


    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun showsTheProfileToConfirmSwitchesThroughTheGateAndConfirmCloses() {
        var guids = emptyList<String>()
        startSdk { server ->
            server.discovery().setCurrentGame("This Game", app.packageName)
            server.discovery().addGame("Other Game", "com.example.other")
            guids = server.createMember("ann@example.test", "secret", "Ann", "Bob")
        }
        val userAgent = SignedInPlayer.signIn("ann@example.test", "secret")

        CoroutineScope(Dispatchers.Default).launch {
            GameAppContext.getInstance(app).getSdkUiApi().completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY)
        }
        var intent: Intent? = null
        idleUntil("the page started") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val menu = Robolectric.buildActivity(MenuActivity::class.java, intent).setup()
        val page = menu.get()
        idleUntil("the profile and the games shown") { texts(page).containsAll(listOf("Ann", "Other Game")) }
        assertTrue(texts(page).containsAll(listOf(app.getString(R.string.g2g_discovery_confirm_profile_title), "Not you?", "Switch profile")))

        // "Switch profile" opens the profiles gate; the profile picked there is switched to on the server.
        click(page, "Switch profile")
        val gateIntent = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(ProfilesGateActivity::class.java.name, gateIntent.component!!.className)
        menu.pause()
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, gateIntent).setup().get()
        var views = emptyList<ProfileView>()
        idleUntil("the profiles listed") {
            val parent = gate.findViewById<View>(R.id.profilesFlow)!!.parent as ViewGroup
            views = (0 until parent.childCount).map { parent.getChildAt(it) }.filterIsInstance<ProfileView>()
            views.size == 2
        }
        views[1].performClick()
        idleUntil("the gate closed") { gate.isFinishing }
        assertEquals(guids[1], userAgent.getCurrentProfileGuid())
        assertEquals(guids[1], LocalPlatformServer.start().requests("ProfileSwitch").last().get("profileGuid").asString)

        // Back on the page: the switched-to profile is the one to confirm, and confirming closes the page.
        menu.resume()
        idleUntil("the switched profile shown") { "Bob" in texts(page) }
        click(page, "Bob")
        assertTrue(page.isFinishing)
    }
}
