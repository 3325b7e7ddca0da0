package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.webkit.WebView
import com.netflix.games.GameHost
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * The account web view (job 4): opened for a signed-in member under its flow's key, it loads the
 * account page the stand-in serves; the page's Done button calls the bridge the screen registers,
 * which ends the screen and hands the flow its end.
 */
@RunWith(RobolectricTestRunner::class)
class AccountWebViewTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun accountPageLoadsAndItsBridgeEndsTheFlow() {
        GameHost.startSdk { it.createMember("member@example.test", "secret", "Ann") }
        SignedInPlayer.signIn("member@example.test", "secret")
        val url = LocalPlatformServer.start().webAuth().accountPageUrl()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        val flow = CoroutineScope(Dispatchers.Unconfined).async {
            NetflixActivityResultHolder.waitForNetflixActivityResult("account") { key ->
                AccountWebViewActivity.startActivity(host, url, key)
            }
        }
        val controller = Robolectric.buildActivity(AccountWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val webView = controller.get().findViewById<WebView>(R.id.externalWebView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        // The page the web view loads calls the bridge under the name the screen registers.
        val page = URL(url).openStream().use { String(it.readBytes()) }
        assertTrue(page, page.contains("nfandroid.exit()"))
        val bridge = shadowOf(webView).getJavascriptInterface("nfandroid") as AccountWebViewActivity.ResponseToastJSBridge
        bridge.exit()
        bridge.exit()
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        assertEquals(NetflixActivityResult.EndUiFlow, flow.getCompleted())
    }

    @Test
    fun onlyNetworkUrlsOpen() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertThrows(IllegalArgumentException::class.java) { AccountWebViewActivity.startActivity(host, "", "k") }
        assertThrows(IllegalArgumentException::class.java) { AccountWebViewActivity.startActivity(host, "file:///data/account.html", "k") }
        assertFalse(shadowOf(app).nextStartedActivity != null)
    }
}
