package com.netflix.nfgsdk.internal.qoe

import android.content.Intent
import android.os.BatteryManager
import android.os.Bundle
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.games.GameHost
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.ConfigRequest
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.util.StatusBundle
import com.netflix.nfgsdk.internal.qoe.api.QoeController
import localplatform.LocalPlatformServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTrace
import unnamed.NativeStrings
import java.time.Duration

/**
 * Job 22 through the SDK's start: QoE starts with the sampling config of the server's SDK config;
 * the SDK's screens' navigation levels and renders, the performance capture of the game's time in
 * front (frame rate, CPU, memory) and the GraphQL requests' traces reach the logging endpoint as
 * their CL events (capture resumes once a screen and the levels added on it are gone), and the
 * battery, which the config samples out, is not sent.
 */
@RunWith(RobolectricTestRunner::class)
class QoeTest {
    private val logPath = "/log/androidgame/cl/2"
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalPlatformServer

    /** How many times the posts to the logging endpoint name this type, after a flush. */
    private fun posted(type: String, atLeast: Int = 1): Int {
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

    private fun openErrorScreen() = Robolectric.buildActivity(
        SdkErrorActivity::class.java,
        Intent(app, SdkErrorActivity::class.java)
            .putExtras(Bundle().also { StatusBundle.writeStatus(NetflixStatus(StatusCode.GAME_UPDATE_REQUIRED), it) })
    ).setup()

    @Test
    fun screensSamplesAndRequestsReachTheLogAsTheConfigSamplesThem() {
        // No system trace is recording, as on a device in use (Robolectric's is on by default).
        ShadowTrace.setEnabled(false)
        // Frames come as the main looper's clock advances, not at once on each idle.
        ShadowChoreographer.setPaused(true)
        // navigation, CPU, battery, memory, frame rate, network
        GameHost.startSdk { server = it; it.config().setAppQoeConfig(100, 100, 0, 100, 100, 100) }
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        for (i in 0 until 200) {
            if (QoeController.current() != null) break
            ShadowLooper.shadowMainLooper().idle()
            Thread.sleep(10)
        }
        assertNotNull(QoeController.current())
        val game = Robolectric.buildActivity(android.app.Activity::class.java).setup()

        // A screen: its navigation level and its render, which the error screen ends as failed.
        val first = openErrorScreen()
        assertTrue(posted("NavigationLevel") >= 1)
        assertTrue(posted(NativeStrings.lookup(14840)) >= 1)
        assertTrue(posted("ActionFailed") >= 1)
        // A dialog's level on it (as the welcome dialog adds nmLanding) goes with the screen.
        QoeController.current()!!.navigationMetric!!.addNavigationLevel(first.get(), AppView.nmLanding)
        first.pause().stop().destroy()
        assertTrue(posted("SessionEnded") >= 1)

        // The game in front: the samplers run (frames on the main thread, readings on the
        // capture thread) for more than a second.
        val capture = Thread.getAllStackTraces().keys.first { it.name == NativeStrings.lookup(14801) } as android.os.HandlerThread
        Shadows.shadowOf(capture.looper).idle()
        Thread.sleep(1100)
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(500))
        Shadows.shadowOf(capture.looper).idleFor(Duration.ofSeconds(11))

        // The next screen captures the game's time in front.
        openErrorScreen()
        Shadows.shadowOf(capture.looper).idle()
        assertTrue(posted("SystemPerformanceTraceReported") >= 1)
        val trace = server.posts(logPath).first { it.contains("\"SystemPerformanceTraceReported\"") }
        for (sample in listOf("fps", "cpuUsage", "usedMemory", "availMemory", "totalPss")) {
            assertTrue(sample, trace.contains("\"$sample\""))
        }
        assertFalse(server.posts(logPath).any { it.contains("batteryLevel") })

        // A GraphQL request (the config's refresh) is traced.
        NetflixPlatformProvider.getNetflixPlatform()!!.getServices().getAgent(ConfigAgent::class.java)!!.fetch(ConfigRequest.Refresh)
        assertTrue(posted("DataPerformanceTraceReported") >= 1)
    }
}
