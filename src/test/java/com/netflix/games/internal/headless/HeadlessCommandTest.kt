package com.netflix.games.internal.headless

import android.content.Intent
import androidx.startup.InitializationProvider
import com.netflix.games.GameManifest
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.PreferenceUtils
import localplatform.LocalPlatformServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings

/**
 * Job 30 through the SDK's start: in a debug game the SDK registers its headless command receivers;
 * a CHECK_PLAYER_ACCESS broadcast runs an access check and is answered with
 * CHECK_PLAYER_ACCESS_COMPLETE.
 */
@RunWith(RobolectricTestRunner::class)
class HeadlessCommandTest {
    @Test
    fun aPlayerAccessCheckBroadcastRunsTheCheckAndAnswers() {
        val server = LocalPlatformServer.start().apply { reset() }
        val app = RuntimeEnvironment.getApplication()
        PreferenceUtils.putString(app, NativeStrings.lookup(11274), server.host())
        GameManifest.disableSdkDebugChecks()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")
        NetflixGames.getInstance()
        val platform = NetflixPlatformProvider.getNetflixPlatform()!!
        var status = platform.initialize()
        for (i in 0 until 1000) {
            if (status != CommonStatus.IN_PROGRESS) break
            ShadowLooper.shadowMainLooper().idle()
            Thread.sleep(10)
            status = platform.initialize()
        }
        assertTrue("platform init: $status", status.isSucceeded())

        app.sendBroadcast(Intent("com.netflix.games.CHECK_PLAYER_ACCESS"))
        val complete = "com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE"
        for (i in 0 until 300) {
            ShadowLooper.shadowMainLooper().idle()
            if (Shadows.shadowOf(app).broadcastIntents.any { it.action == complete }) break
            Thread.sleep(20)
        }
        assertTrue(Shadows.shadowOf(app).broadcastIntents.map { it.action }.toString(),
            Shadows.shadowOf(app).broadcastIntents.any { it.action == complete })
    }
}
