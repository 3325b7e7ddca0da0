package com.netflix.nfgsdk.internal.gameplay

import android.app.Activity
import com.netflix.cl.Logger
import com.netflix.games.GameHost
import com.netflix.games.NetflixGames
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.UiVisibilityManager
import com.netflix.mediaclient.util.PreferenceUtils
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings
import java.time.Duration

/**
 * Job 29 through the SDK's start: the session agent's game session logger drives the game-play
 * lifecycle tracker from the app's activity lifecycle (Robolectric), for a signed-in member; its
 * start, heartbeat and stop events, and the perf-test run the test params set up, reach the
 * logging endpoint.
 */
@RunWith(RobolectricTestRunner::class)
class GameplayTest {
    private val logPath = "/log/androidgame/cl/2"
    private lateinit var server: LocalPlatformServer

    private fun startSdk(): NetflixGames = GameHost.startSdk { server = it }

    /** How many posts to the logging endpoint name this event type, after a flush. */
    private fun posted(type: String, atLeast: Int): Int {
        var count = 0
        for (i in 0 until 100) {
            Logger.flush()
            ShadowLooper.shadowMainLooper().idle()
            count = server.posts(logPath).sumOf { it.split("\"$type\"").size - 1 }
            if (count >= atLeast) break
            Thread.sleep(100)
        }
        return count
    }

    @Test
    fun aGameInFrontPlaysOnlySignedInBeatsPausesForTheSdkUiAndStopsInTheBackground() {
        startSdk()
        // Signed out, a game in front plays no game-play session.
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        // The app state changes (the logger's first report and this one; type 4156) have arrived.
        assertEquals(2, posted(NativeStrings.lookup(4156), 2))
        assertEquals(0, posted("game.GameplayStart", 0))
        game.pause().stop()

        server.createMember("ann@example.test", "secret", "Ann")
        SignedInPlayer.signIn("ann@example.test", "secret")
        // A perf-test run set up by the test params (run id 4859, scenario 4861) opens with the game.
        val app = RuntimeEnvironment.getApplication()
        PreferenceUtils.putString(app, NativeStrings.lookup(4859), "pft-run-7")
        PreferenceUtils.putString(app, NativeStrings.lookup(4861), "scenario-a")

        game.restart().resume()
        assertEquals(1, posted("game.GameplayStart", 1))
        assertEquals(1, posted("pft.RunTest", 1))
        assertTrue(server.posts(logPath).any { it.contains("\"pft.RunTest\"") && it.contains("pft-run-7") })

        // A heartbeat each minute in front (on the platform's handler thread).
        val handlerThread = NetflixPlatformProvider.getNetflixPlatform()!!.getServices().getHandlerThread()
        Shadows.shadowOf(handlerThread.looper).idleFor(Duration.ofSeconds(61))
        assertTrue(posted("game.GameHeartbeat", 1) >= 1)

        // The SDK's own UI pauses the game; hiding it resumes it.
        UiVisibilityManager.onNetflixUiVisibilityChange(true)
        assertEquals(1, posted("game.GameplayStop", 1))
        UiVisibilityManager.onNetflixUiVisibilityChange(false)
        assertEquals(2, posted("game.GameplayStart", 2))

        game.pause().stop()
        assertEquals(2, posted("game.GameplayStop", 2))
    }
}
