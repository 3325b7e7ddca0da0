package com.netflix.mediaclient.ui.web_view

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.netflix.games.GameHost
import com.netflix.games.GameHost.idleUntil
import com.netflix.games.SignedInPlayer
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import unnamed.NativeStrings
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import localplatform.LocalPlatformServer

/**
 * OAuth2 sign-in (job 4) from the SDK's start, where the SDK config entitles it: the auth screen's
 * sign-in asks the server to start a PKCE sign-in and opens the authorize page it names in the
 * sign-in web view; the member signs in on the page, which redirects to the SDK's redirect URI with
 * a code; the web view hands the code and state back and the SDK exchanges them: signed in, the
 * flow goes on to the profile gate. A code the server did not issue is refused and the page opens again.
 */
@RunWith(RobolectricTestRunner::class)
class OAuth2LoginTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun oAuth2SignInFromTheSdksStart() {
        val games = GameHost.startSdk {
            it.createMember("member@example.test", "secret", "Ann")
            it.config().setEntitlement("OAUTH_LOGIN", true)
        }
        val screen = GameHost.authScreenFromAccessCheck(games)
        idleUntil("welcome") { screen.destination === SdkAuthViewModel.AuthFlow.WELCOME }

        screen.viewModel.handleLogin()
        // The screen's started list also holds the auth screen's own start; the sign-in page is the next one for a result.
        fun nextPage(): ShadowActivity.IntentForResult {
            fun next() = generateSequence { shadowOf(screen).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == OAuth2LoginWebViewActivity::class.java.name }
            var found = next()
            idleUntil("sign-in page opened") { found != null || next().also { found = it } != null }
            return found!!
        }
        /** Opens the page the SDK started, signs the member in on it and lets the web view see the redirect. */
        fun signInOnPage(started: ShadowActivity.IntentForResult, tamper: Boolean) {
            assertEquals(OAuth2LoginWebViewActivity.REQUEST_CODE, started.requestCode)
            val page = Robolectric.buildActivity(OAuth2LoginWebViewActivity::class.java, started.intent).setup()
            val webView = page.get().findViewById<WebView>(R.id.login_webview)
            val loaded = Uri.parse(shadowOf(webView).lastLoadedUrl)
            assertTrue(loaded.toString(), loaded.toString().startsWith(LocalPlatformServer.start().url() + "/oauth2/authorize"))
            assertEquals(screen.viewModel.esn, loaded.getQueryParameter("esn"))
            val form = URL(loaded.toString()).openStream().use { String(it.readBytes()) }
            assertTrue(form, form.contains("name=\"password\""))
            val post = URL(LocalPlatformServer.start().url() + "/oauth2/authorize").openConnection() as HttpURLConnection
            post.instanceFollowRedirects = false
            post.requestMethod = "POST"
            post.doOutput = true
            val state = URLEncoder.encode(loaded.getQueryParameter("state")!!, "UTF-8")
            post.outputStream.use { it.write("state=$state&loginId=member%40example.test&password=secret".toByteArray()) }
            assertEquals(302, post.responseCode)
            val location = post.getHeaderField("Location")
            val redirect = Uri.parse(if (tamper) location.replace(Regex("${NativeStrings.lookup(1284)}=[^&]*"), "${NativeStrings.lookup(1284)}=forged") else location)
            val request = object : WebResourceRequest {
                override fun getUrl() = redirect
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
            assertTrue(page.get().isFinishing)
            shadowOf(screen).receiveResult(started.intent, shadowOf(page.get()).resultCode, shadowOf(page.get()).resultIntent)
        }

        // A code the server did not issue is refused: not signed in, and the sign-in page opens again.
        signInOnPage(nextPage(), tamper = true)
        val second = nextPage()
        assertFalse(SignedInPlayer.userAgent().isUserLoggedIn())

        signInOnPage(second, tamper = false)
        idleUntil("profile gate") { screen.destination === SdkAuthViewModel.AuthFlow.PROFILES_GATE }
        assertTrue(SignedInPlayer.userAgent().isUserLoggedIn())
    }

    private fun openPage(url: String) = Robolectric.buildActivity(OAuth2LoginWebViewActivity::class.java, pageIntent(url)).setup()
    private fun pageIntent(url: String) = Intent(app, OAuth2LoginWebViewActivity::class.java).putExtra(OAuth2LoginWebViewActivity.PARAM_URL, url)

    @Test
    fun anIconThatFailsToLoadLeavesTheSignInPageOpen() {
        val page = openPage("https://login.example.test/start")
        val webView = page.get().findViewById<WebView>(R.id.login_webview)
        val icon = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://login.example.test/favicon.ico")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val notFound = WebResourceResponse("image/png", "UTF-8", 404, "Not Found", emptyMap(), null)
        shadowOf(webView).webViewClient.onReceivedHttpError(webView, icon, notFound)
        assertFalse(page.get().isFinishing)
    }

    @Test
    fun returningFromAnotherAppKeepsThePageWhereTheMemberWas() {
        val page = openPage("https://login.example.test/start")
        val webView = page.get().findViewById<WebView>(R.id.login_webview)!!
        webView.loadUrl("https://login.example.test/password")
        page.pause().stop().restart().resume()
        assertEquals("https://login.example.test/password", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aNewIntentWhileStoppedOpensItsOwnPage() {
        val page = openPage("https://login.example.test/start")
        val webView = page.get().findViewById<WebView>(R.id.login_webview)
        page.pause().stop().newIntent(pageIntent("https://login.example.test/other")).restart().resume()
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.startsWith("https://login.example.test/other?"))
    }
}
