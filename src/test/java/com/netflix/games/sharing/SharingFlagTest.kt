/*
 * Shares twice as one signed-in player. While the server's SDK config has link sharing on,
 * presentShareSheet opens a chooser. After the server turns sharing off and the config agent
 * refreshes, the same call opens nothing, and its failure shows only as a logged event with
 * errorMessage -9. Waits poll with short sleeps and idle the main looper between tries so that
 * work posted there runs.
 */
package com.netflix.games.sharing

import android.content.Intent
import com.netflix.cl.Logger
import com.netflix.cl.Platform
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.games.social.SocialFeatures
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.ConfigRequest
import localplatform.LocalPlatformServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

/** Job 17 for a signed-in player: the server's SDK config says whether link sharing is on. */
@RunWith(RobolectricTestRunner::class)
class SharingFlagTest {
    @Test
    fun aShareOpensTheChooserWhileTheConfigTurnsLinkSharingOnAndFailsWhenItTurnsItOff() {
        // The startup hook turns link sharing on in the config before the SDK starts.
        val games = startSdk { it.config().setLinkSharingEnabled(true) }
        val sent = java.util.concurrent.CopyOnWriteArrayList<JSONObject>()
        // Records every CL event the SDK sends; the second share's failure is checked only through
        // these.
        Logger.start(object : Platform {
            override fun send(event: JSONObject, priorityChannel: String?) { sent.add(event) }
            override fun flush() {}
        })
        val server = LocalPlatformServer.start()
        SignedInPlayer.signIn("player@example.test", "secret", server.createMember("player@example.test", "secret", "Ann")[0])
        val app = Shadows.shadowOf(RuntimeEnvironment.getApplication())

        games.getSharingApi().presentShareSheet(ShareSheetConfig("Title", "Play it", "game/1", null))
        var chooser: Intent? = null
        // Polls up to 300 times, 10 ms apart, keeping the first started activity it sees.
        for (i in 0 until 300) { chooser = app.nextStartedActivity ?: chooser; if (chooser != null) break; ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)

        // The server turns it off; the SDK hears of it on its next config refresh (as on foreground).
        server.config().setLinkSharingEnabled(false)
        val config = NetflixPlatformProvider.getNetflixPlatform()!!.getServices().getAgent(ConfigAgent::class.java)!!
        config.fetch(ConfigRequest.Refresh)
        // The config agent is also a SocialFeatures. Waiting until it reports sharing off keeps
        // the second share from racing the refresh. The loop itself never fails; the later
        // assertion does.
        for (i in 0 until 300) { if (!(config as SocialFeatures).isSharingEnabled()) break; Thread.sleep(10) }
        games.getSharingApi().presentShareSheet(ShareSheetConfig("Title", "Play it", "game/1", null))
        for (i in 0 until 300) { if (sent.toString().contains("\"errorMessage\":\"-9\"")) break; ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertTrue(sent.toString(), sent.toString().contains("\"errorMessage\":\"-9\""))
        // The chooser was already taken from the queue, so any activity here would come from the
        // second share.
        assertNull(app.nextStartedActivity)
    }
}
