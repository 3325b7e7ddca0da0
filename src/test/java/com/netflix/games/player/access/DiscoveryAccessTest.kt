package com.netflix.games.player.access

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.GameHost.startSdk
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.ConfigRequest
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewModel
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicReference

/**
 * The access check's discovery pages from the SDK's start: the SDK config's post-login navigation
 * picks the page that follows granted access, its home experience whether the page shows (each
 * test names its own package to instrument, so each has its own SDK, as in SdkUiFlowsTest).
 */
@RunWith(RobolectricTestRunner::class)
class DiscoveryAccessTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server get() = LocalPlatformServer.start()

    /** The SDK started on the config, a signed-in member the server grants access to, the game's screen. */
    private fun start(navigation: String, home: String, prepare: (LocalPlatformServer) -> Unit = {}): AccessClientImpl {
        startSdk { it.config().setPostLoginNavigation(navigation); it.config().setHomeExperience(home); prepare(it) }
        server.createMember("player@example.test", "secret", "Ann")
        server.grantAccess()
        SignedInPlayer.signIn("player@example.test", "secret")
        Robolectric.buildActivity(Activity::class.java).setup()
        return NetflixGames.getInstance().getAccessApi() as AccessClientImpl
    }

    /** The server's config changed and fetched again by the SDK. */
    private fun configure(navigation: String, home: String) {
        server.config().setPostLoginNavigation(navigation)
        server.config().setHomeExperience(home)
        val config = NetflixPlatformProvider.getNetflixPlatform()!!.getServices().getAgent(ConfigAgent::class.java)!!
        config.fetch(ConfigRequest.Refresh)
        idleUntil("the config fetched") { config.getPostLoginNavigation()?.name == navigation }
    }

    private fun check(access: AccessClientImpl) = SignedInPlayer.offMain { access.accessMetrics.load() }.state

    private fun request(access: AccessClientImpl) =
        AtomicReference<NetflixResult<PlayerAccessInfo?>>().also { r -> access.requestPlayerAccess { r.set(it) } }

    private fun <T> await(result: AtomicReference<T>): T = result.also { idleUntil("the answer") { it.get() != null } }.get()

    private fun nextScreen(): Intent = AtomicReference<Intent>().also { s ->
        idleUntil("a screen") { shadowOf(app).nextStartedActivity?.also { s.set(it) } != null }
    }.get()

    @Test
    @Config(qualifiers = "w480dp-h1600dp", instrumentedPackages = ["discoveryaccess.home"])
    fun grantedAccessOpensTheDiscoveryLandingPageWithTheServersSections() {
        val access = start("DISCOVERY_HOME", "DISCOVERY_HOME") {
            it.discovery().setCurrentGame("This Game", app.packageName)
            it.discovery().addGame("Other Game", "com.example.other")
        }
        assertEquals(AccessState.SHOW_DISCOVERY_HOME, check(access))
        val result = request(access)
        val intent = nextScreen()
        val page = Robolectric.buildActivity(MenuActivity::class.java, intent).setup()
        assertEquals(MenuSettingType.DISCOVERY_HOME_PRE_PLAY, page.get().settingType)
        assertNotNull(page.get().supportFragmentManager.findFragmentByTag(DiscoveryMenuFragment.TAG))
        // The page's view model (the activity's) has the server's menu page, led by the current game.
        val landing = ViewModelProvider(page.get())[DiscoveryViewModel::class.java]
        idleUntil("the server's page loaded") {
            landing.discoveryViewState.value.data != null && landing.currentGameState.value.title == "This Game"
        }

        // The request waits on the page; closed, it answers with the player.
        assertNull(result.get())
        page.get().finish()
        page.pause().stop().destroy()
        assertEquals(SignedInPlayer.userAgent().getCurrentPlayerId(), await(result).data!!.playerId)
    }

    /**
     * The rules: discovery navigation with the offline menu as home, or no navigation, grant access
     * without a page; the profile gate navigation opens the menu on the discovery profile gate.
     */
    @Test
    @Config(instrumentedPackages = ["discoveryaccess.rules"])
    fun theConfigPicksThePageThatFollowsGrantedAccess() {
        val access = start("DISCOVERY_HOME", "OFFLINE_MENU")
        assertEquals(AccessState.SHOW_DISCOVERY_HOME, check(access))
        assertNotNull(await(request(access)).data)
        assertNull(shadowOf(app).nextStartedActivity)

        configure("NONE", "DISCOVERY_HOME")
        assertEquals(AccessState.PLAYER_ACCESS_OK, check(access))
        assertNotNull(await(request(access)).data)
        assertNull(shadowOf(app).nextStartedActivity)

        configure("PROFILE_GATE", "DISCOVERY_HOME")
        assertEquals(AccessState.SHOW_DISCOVERY_PROFILE_GATE, check(access))
        request(access)
        val page = Robolectric.buildActivity(MenuActivity::class.java, nextScreen()).get()
        assertEquals(MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY, page.settingType)
    }
}
