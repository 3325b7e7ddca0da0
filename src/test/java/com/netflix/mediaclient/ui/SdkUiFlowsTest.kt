package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.Intent
import androidx.startup.InitializationProvider
import com.netflix.games.GameManifest
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.SignedInPlayer
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.util.PreferenceUtils
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings
import java.util.concurrent.atomic.AtomicReference

/**
 * Jobs 3 and 27 and the access request's sign-in screen, from the SDK's start, over a game Activity.
 * The SDK keeps the Application it started on for the whole process (GameAppContext, NetflixGames,
 * the platform's activity tracker), as one process has one Application. Robolectric gives each test
 * a new Application (with its own ActivityThread and Instrumentation) but keeps static state within
 * a sandbox, so a second test in the same sandbox would find the SDK on the first test's
 * Application: its screens started there and the game's Activity unseen by its tracker. Each test
 * therefore names a package of its own to instrument (none exists), which gives it its own sandbox.
 */
@RunWith(RobolectricTestRunner::class)
class SdkUiFlowsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun startSdk(): LocalPlatformServer {
        val server = LocalPlatformServer.start().apply { reset() }
        PreferenceUtils.putString(app, NativeStrings.lookup(11274), server.host())
        GameManifest.disableSdkDebugChecks()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")
        val platform = NetflixPlatformProvider.getNetflixPlatform()!!
        while (platform.initialize() == CommonStatus.IN_PROGRESS) idle()
        return server
    }

    private fun idle() {
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }

    /** The screen the SDK starts next, once a background flow has started it. */
    private fun nextScreen(): Intent {
        repeat(1000) { shadowOf(app).nextStartedActivity?.let { return it }; idle() }
        throw AssertionError("no screen started")
    }

    /** Shows the screen, then closes it as the player would; the flow waiting on it ends. */
    private fun close(intent: Intent) {
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        assertFalse(screen.get().isFinishing)
        screen.get().finish()
        screen.pause().stop().destroy()
    }

    private fun requestPlayerAccess(): AtomicReference<NetflixResult<PlayerAccessInfo?>> =
        AtomicReference<NetflixResult<PlayerAccessInfo?>>().also { result ->
            NetflixGames.getInstance().getAccessApi().requestPlayerAccess { result.set(it) }
        }

    private fun <T> await(result: AtomicReference<T>): T {
        repeat(1000) { result.get()?.let { return it }; idle() }
        throw AssertionError("no answer")
    }

    /** Job 3: the access button shows over the game's Activity, and its click opens the menu. */
    @Test
    @Config(instrumentedPackages = ["sdkuiflows.button"])
    fun accessButtonShowsOverTheGameAndOpensTheMenu() {
        startSdk().createMember("member@example.test", "secret", "Ann")
        SignedInPlayer.signIn("member@example.test", "secret")
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()

        NetflixGames.getInstance().getAccessApi().showNetflixAccessButton(game, Location.TopRight)
        ShadowLooper.idleMainLooper()
        val button = shadowOf(app).latestPopupWindow
        assertTrue(button.isShowing)

        button.contentView.performClick()
        val menu = nextScreen()
        assertEquals(MenuActivity::class.java.name, menu.component!!.className)
        close(menu)

        NetflixGames.getInstance().getAccessApi().hideNetflixAccessButton(game)
        ShadowLooper.idleMainLooper()
        assertFalse(button.isShowing)
    }

    /** Job 2 through the SDK's screens: no player, so the sign-in screen opens; closing it ends the request with the SDK's error. */
    @Test
    @Config(instrumentedPackages = ["sdkuiflows.signin"])
    fun requestPlayerAccessOpensSignInAndClosingItEndsTheRequest() {
        startSdk()
        SignedInPlayer.deviceOnline()
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(game, NetflixPlatformProvider.getNetflixPlatform()!!.getServices().getActivityTracker().currentActivity())

        val result = requestPlayerAccess()
        val signIn = nextScreen()
        assertEquals(SdkAuthActivity::class.java.name, signIn.component!!.className)
        assertNull(result.get())
        close(signIn)
        assertEquals(-3, await(result).error!!.code)
    }

    /** Job 27: offline, the access check's error shows on the error screen; closing it ends the request. */
    @Test
    @Config(instrumentedPackages = ["sdkuiflows.error"])
    fun offlineTheErrorScreenShowsAndClosingItEndsTheRequest() {
        startSdk()
        Robolectric.buildActivity(Activity::class.java).setup()

        val result = requestPlayerAccess()
        val error = nextScreen()
        assertEquals(SdkErrorActivity::class.java.name, error.component!!.className)
        assertNull(result.get())
        close(error)
        assertEquals(-3, await(result).error!!.code)
    }
}
