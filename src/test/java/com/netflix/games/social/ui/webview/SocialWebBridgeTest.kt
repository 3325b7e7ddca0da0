/*
 * Tests SocialJsBridge by calling its methods through reflection, as a WebView would, and records
 * metric event names and listener callbacks in two lists. The tests check four things. Each
 * exposed call reports its name and reaches its listener. A ready listener added after
 * webBridgeReady still hears bridgeReady, while a removed view listener hears nothing. Malformed
 * alert JSON is reported but reaches no listener. Methods that are undeclared or not annotated
 * cannot be called.
 */
package com.netflix.games.social.ui.webview

import android.webkit.JavascriptInterface
import com.netflix.games.social.c.MetricsReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The social page's bridge (`SocialJsBridge`, "nf_SocialWebBridge"): each call
 * the page makes is reported and routed to the listener that handles it; an alert's JSON becomes a
 * [WebViewAlert]; a page call the bridge doesn't declare is not reachable.
 */
@RunWith(RobolectricTestRunner::class)
class SocialWebBridgeTest {
    private val reported = mutableListOf<String>()
    private val heard = mutableListOf<String>()
    /**
     * Each metric event is appended by name, so the order of calls can be asserted.
     */
    private val bridge = SocialJsBridge(object : MetricsReporter {
        override fun report(eventName: String) { reported += eventName }
    })

    private val ready = object : ReadyListener {
        override fun onBridgeReady() { heard += "bridgeReady" }
        override fun onWebReady() { heard += "webReady" }
        override fun onUnrecoverableError() { heard += "unrecoverable" }
    }
    private val view = object : ViewListener {
        override fun onViewReady() { heard += "viewReady" }
        override fun onCloseWebView() { heard += "close" }
        override fun onGoToGame() { heard += "goToGame" }
        override fun onAlert(alert: WebViewAlert) { heard += "alert ${alert.alertId} ${alert.contentTitle} ${alert.primaryButtonType} ${alert.secondaryButtonType}" }
        override fun onInitializationError() { heard += "initError" }
    }

    /** Calls the page's method [name] as the WebView does: only a method the bridge exposes to JavaScript. */
    private fun pageCalls(name: String, vararg args: String): Boolean {
        // A method is only callable if it matches by name, carries @JavascriptInterface and takes
        // as many parameters as there are arguments. Otherwise this returns false without calling
        // anything. After a call the main looper is idled, so the listener calls can be checked.
        val method = bridge.javaClass.methods.firstOrNull {
            it.name == name && it.isAnnotationPresent(JavascriptInterface::class.java) && it.parameterCount == args.size
        } ?: return false
        method.invoke(bridge, *args)
        ShadowLooper.shadowMainLooper().idle()
        return true
    }

    @Test
    fun eachPageCallIsReportedAndReachesItsListener() {
        bridge.addReadyListener(ready)
        bridge.addViewListener(view)

        for (name in listOf("webBridgeReady", "webReady", "viewReady", "goToGame", "closeWebView", "initializationError", "unrecoverableError")) {
            pageCalls(name)
        }
        // The alert's id, title and both button types are echoed in the heard entry, which shows
        // the JSON was parsed field by field.
        pageCalls("showAlert", """{"alertId":7,"contentTitle":"Remove friend?","contentDescription":"d","primaryButtonText":"Yes","primaryButtonType":"CONFIRM","secondaryButtonText":"No","secondaryButtonType":"CANCEL"}""")

        assertEquals(
            listOf("bridgeReady", "webReady", "viewReady", "goToGame", "close", "initError", "unrecoverable", "alert 7 Remove friend? CONFIRM CANCEL"),
            heard,
        )
        assertEquals(
            listOf("webBridgeReady", "webReady", "viewReady", "goToGame", "closeWebView", "initializationError", "unrecoverableError", "showAlert"),
            reported,
        )
    }

    @Test
    fun aListenerAddedOnceTheBridgeIsReadyHearsItAtOnce_andARemovedOneHearsNothing() {
        // The view listener is removed before any page call, so closeWebView below must reach
        // nobody.
        bridge.addViewListener(view)
        bridge.removeViewListener(view)
        pageCalls("webBridgeReady")

        // The ready listener is added only after webBridgeReady, yet the expected list still holds
        // bridgeReady.
        bridge.addReadyListener(ready)
        pageCalls("closeWebView")

        assertEquals(listOf("bridgeReady"), heard)
    }

    @Test
    fun aMalformedAlertIsDropped_andAnUndeclaredCallIsRefused() {
        bridge.addViewListener(view)

        val malformed = pageCalls("showAlert", "{not json")
        val unknown = pageCalls("openSettings")
        val notExposed = pageCalls("addViewListener")

        // Malformed alert input returns true because showAlert exists and runs. openSettings is
        // not declared, and addViewListener exists but lacks the annotation, so both return false.
        assertEquals(listOf(true, false, false), listOf(malformed, unknown, notExposed))
        assertEquals(listOf("showAlert"), reported)
        assertEquals(emptyList<String>(), heard)
        // Confirms that openSettings is missing from the bridge's methods altogether, not just
        // unannotated.
        assertNull(bridge.javaClass.methods.firstOrNull { it.name == "openSettings" })
    }
}
