package com.netflix.games.social.ui.webview

import android.content.Intent
import android.net.Uri
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import com.netflix.games.ComposeTree
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.GameHost.startSdk
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.android.app.AppVisibilityTracker
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.menu2.SocialMenuFragment
import com.netflix.nfgsdk.R
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import localplatform.LocalPlatformServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.StringCatalog

/**
 * The social web view (job 15), opened from the menu of a signed-in player whose SDK config's social
 * experience is WEBVIEW: the menu is the social menu, whose Friends row opens the web view; it loads
 * the social page with an auto-login token the server issued, and the page's bridge calls, made as
 * the stand-in page's script makes them, are answered (the init, with the current game's id and
 * icon, the view opened, the page shown, an alert shown and its choice sent back, the screen closed,
 * its foreground listener gone once it is destroyed).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class SocialWebViewTest {
    private fun fetch(server: LocalPlatformServer, url: String): Pair<Int, String> {
        val connection = URL(url).openConnection() as HttpsURLConnection
        connection.sslSocketFactory = server.sslContext().socketFactory
        val code = connection.responseCode
        val body = (if (code < 400) connection.inputStream else connection.errorStream).readBytes().toString(Charsets.UTF_8)
        return code to body
    }

    @Test
    fun friendsRowOfTheMenu_loadsThePageWithAnIssuedToken_andEachBridgeCallIsAnswered() {
        val app = RuntimeEnvironment.getApplication()
        var game = 0
        startSdk { it.config().setSocialExperience("WEBVIEW"); game = it.discovery().setCurrentGame("This Game", app.packageName) }
        val server = LocalPlatformServer.start()
        server.createMember("player@example.test", "secret", "Ann")
        SignedInPlayer.signIn("player@example.test", "secret")

        val menu = Robolectric.buildActivity(MenuActivity::class.java, Intent(app, MenuActivity::class.java)).setup().get()
        assertTrue(menu.supportFragmentManager.findFragmentById(android.R.id.content) is SocialMenuFragment)
        idleUntil("the menu's rows") { "Friends" in ComposeTree.texts(menu) }
        shadowOf(app).clearNextStartedActivities()
        ComposeTree.click(menu, "Friends")
        idleUntil("the web view started") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SocialWebViewActivity::class.java.name, intent.component!!.className)
        val listeners = AppVisibilityTracker::class.java.getDeclaredField("appStateListeners").apply { isAccessible = true }
            .get(NetflixPlatformProvider.getNetflixPlatform()!!.getServices().getActivityTracker()) as List<*>
        val before = listeners.size
        val controller = Robolectric.buildActivity(SocialWebViewActivity::class.java, intent).setup()
        val screen = controller.get()
        val webView = screen.findViewById<WebView>(R.id.social_webview)!!
        val page = shadowOf(webView)
        val bridgeName = StringCatalog.decode(8563)
        idleUntil("the page loaded") {
            page.lastLoadedUrl != null && page.getJavascriptInterface(bridgeName) is SocialJsBridge
        }

        val loaded = Uri.parse(page.lastLoadedUrl)
        val (status, html) = fetch(server, server.url() + loaded.encodedPath + "?" + loaded.encodedQuery)
        val (refused, _) = fetch(server, server.url() + loaded.encodedPath + "?nftoken=unknown")
        val bridge = page.getJavascriptInterface(bridgeName) as SocialJsBridge

        bridge.webBridgeReady()
        idleUntil("the init answered") { page.lastEvaluatedJavascript.orEmpty().startsWith("window.webBridge.init(") }
        val init = JSONObject(page.lastEvaluatedJavascript!!.removePrefix("window.webBridge.init(").removeSuffix(")"))
        bridge.webReady()
        idleUntil("the friends view opened") { page.lastEvaluatedJavascript.orEmpty().contains("openView") }
        val opened = page.lastEvaluatedJavascript
        bridge.viewReady()
        idleUntil("the page shown") { webView.visibility == View.VISIBLE }
        bridge.showAlert("""{"alertId":7,"contentTitle":"Remove friend?","contentDescription":"Cleo","primaryButtonText":"Remove","primaryButtonType":"CONFIRM"}""")
        idleUntil("the alert shown") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("the alert answered") { page.lastEvaluatedJavascript.orEmpty().contains("onAlertClose") }
        val alertClosed = page.lastEvaluatedJavascript
        bridge.closeWebView()
        idleUntil("the screen closed") { screen.isFinishing }
        idleUntil("the screen's foreground listener added") { listeners.size == before + 1 }
        controller.pause().stop().destroy()
        idleUntil("the screen's foreground listener removed") { listeners.size == before }

        assertTrue(loaded.getQueryParameter("nftoken") in server.menu().autoLoginTokens())
        assertEquals(listOf(200, 401), listOf(status, refused))
        assertTrue(html.contains("bridge.webBridgeReady()") && html.contains("bridge.webReady()") && html.contains("bridge.viewReady()"))
        assertEquals(listOf<Any>(game, server.url() + "/art/game-$game.png"), listOf(init.getInt("gameId"), init.getString("gameIconUrl")))
        assertTrue(opened!!.contains(SocialView.FRIENDS_LIST.name))
        assertTrue(alertClosed!!.startsWith("window.webBridge.social.onAlertClose(\"CONFIRM\"") && alertClosed.endsWith("7)"))
    }
}
