package com.netflix.games.internal.headless

import android.content.Intent
import com.netflix.games.GameHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

/**
 * Job 30 through the SDK's start: in a debug game the SDK registers its headless command receivers;
 * a CHECK_PLAYER_ACCESS broadcast runs an access check and is answered with
 * CHECK_PLAYER_ACCESS_COMPLETE.
 */
@RunWith(RobolectricTestRunner::class)
class HeadlessCommandTest {
    @Test
    fun aPlayerAccessCheckBroadcastRunsTheCheckAndAnswers() {
        GameHost.startSdk()
        val app = RuntimeEnvironment.getApplication()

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
