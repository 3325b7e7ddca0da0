package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import androidx.compose.ui.semantics.SemanticsActions
import com.netflix.games.ComposeTree
import com.netflix.games.ComposeTree.click
import com.netflix.games.ComposeTree.labels
import com.netflix.games.ComposeTree.texts
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.ui.gdp.GdpActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Job 26, the discovery landing page: opened as the access check opens its discovery home
 * (`completeShowHomeMenuFlow` with DISCOVERY_HOME_PRE_PLAY), it shows the local platform server's menu
 * page under its toolbar (the profile, which opens the profile selector; the current game's billboard)
 * and the list of known games; a game's card opens that game's
 * details screen, the billboard's details button the current game's, and its play button goes on
 * to the game (the page closes). Offline, an error notice stands in the page's place.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoveryLandingTest {
    private val app = RuntimeEnvironment.getApplication()


    /** Signs in, runs [signedIn], opens the landing page as the access check does and waits for [shown]. */
    private fun openLanding(shown: String, signedIn: () -> Unit = {}): MenuActivity {
        localplatform.LocalPlatformServer.start().createMember("player@example.test", "secret", "Ann")
        SignedInPlayer.signIn("player@example.test", "secret")
        signedIn()

        CoroutineScope(Dispatchers.Default).launch {
            GameAppContext.getInstance(app).getSdkUiApi().completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
        }
        var intent: android.content.Intent? = null
        idleUntil("the landing page started") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(MenuActivity::class.java.name, intent!!.component!!.className)
        val page = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        idleUntil("the games shown") { shown in texts(page) }
        return page
    }

    @Test
    @Config(qualifiers = "w480dp-h1600dp")
    fun showsTheMenuPageAndItsCardsAndButtonsDoWhatTheirActionsSay() {
        var current = 0
        var other = 0
        startSdk { server ->
            current = server.discovery().setCurrentGame("This Game", app.packageName)
            server.discovery().addBillboardButton("View details", "PinotNavigateToDisplayPageAction")
            other = server.discovery().addGame("Other Game", "com.example.other")
        }
        val page = openLanding("Other Game")
        // The toolbar shows the profile (Ann) over the page.
        assertTrue(texts(page).containsAll(listOf("Ann", "This Game", "Play", "games", "Other Game")))
        // A member gets the page and no membership upsell.
        assertFalse(texts(page).any { it in listOf(R.string.guest_mode_menu_upsell_title, R.string.registered_guest_mode_menu_upsell_title).map { id -> app.getString(id) } })

        // The toolbar's profile opens the profile selector.
        click(page, "Ann")
        idleUntil("the profile selector opened") {
            shadowOf(app).nextStartedActivity?.component?.className == ProfilesGateActivity::class.java.name
        }

        // A game's card opens its details screen.
        click(page, "Other Game")
        val details = shadowOf(app).nextStartedActivity
        assertEquals(GdpActivity::class.java.name, details.component!!.className)
        assertEquals(other, details.getIntExtra("gameId", -1))
        // The billboard's details button opens the current game's.
        click(page, "View details")
        assertEquals(current, shadowOf(app).nextStartedActivity.getIntExtra("gameId", -1))

        // The billboard's play button resumes the game: the page closes.
        click(page, "Play")
        assertTrue(page.isFinishing)
    }

    /** Opened offline, the page shows the error notice in its place; when the network returns, the page. */
    @Test
    @Config(qualifiers = "w480dp-h1600dp", instrumentedPackages = ["discoverylanding.offline"])
    fun openedOfflineTheNoticeShowsUntilTheNetworkReturns() {
        startSdk { server ->
            server.discovery().setCurrentGame("This Game", app.packageName)
            server.discovery().addGame("Other Game", "com.example.other")
        }
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val notice = app.getString(R.string.g2g_discovery_loading_error_title)
        val page = openLanding(notice) {
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        }
        assertFalse("Other Game" in texts(page))

        SignedInPlayer.deviceOnline()
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(manager.activeNetwork!!) }
        idleUntil("the page shown") { "Other Game" in texts(page) }
        assertFalse(notice in texts(page))
    }

    /**
     * Cards whose press starts the game or goes to the store: the store's press opens the game's
     * app when it is installed (its launch intent), else its store page; starting a game opens
     * the platform's link to that game.
     */
    @Test
    @Config(qualifiers = "w480dp-h1600dp", instrumentedPackages = ["discoverylanding.actions"])
    fun startGameAndStoreCardsOpenTheGameOrTheStore() {
        var started = 0
        startSdk { server ->
            server.discovery().setCurrentGame("This Game", app.packageName)
            server.discovery().addGame("Installed Game", "com.example.installed", "PinotNavigateToAppStoreAction")
            server.discovery().addGame("New Game", "com.example.new", "PinotNavigateToAppStoreAction")
            started = server.discovery().addGame("Started Game", "com.example.started", "PinotStartGameAction")
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.installed")
        val game = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.installed"; name = "com.example.installed.Main" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, game)
        val page = openLanding("New Game")

        click(page, "Installed Game")
        assertEquals("com.example.installed.Main", shadowOf(app).nextStartedActivity.component!!.className)
        click(page, "New Game")
        assertEquals("market://details?id=com.example.new", shadowOf(app).nextStartedActivity.dataString)
        // The page shows its first cards: it is scrolled on to the last one.
        val row = ComposeTree.nodes(ComposeTree.root(page.window.decorView)!!)
            .last { n -> SemanticsActions.ScrollBy in n.config && ComposeTree.nodes(n).any { "New Game" in labels(it) } }
        row.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f)
        idleUntil("the last card shown") { "Started Game" in texts(page) }
        click(page, "Started Game")
        val link = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(started.toString(), link.data!!.lastPathSegment)
    }
}
