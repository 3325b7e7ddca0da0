/*
 * Every method here can be called from page JavaScript through @JavascriptInterface, and each one
 * only writes a debug line under SocialWebView.logTag and returns. The bridge keeps no state, so
 * calls may arrive in any order or repeat with the same effect.
 */
package com.netflix.games.social.ui.webview

import android.webkit.JavascriptInterface

import com.netflix.mediaclient.Log

/**
 * Bridge that only logs and ignores calls from the web page while the WebView is cleaned up.
 */
class WebViewBridge : WebBridgeListener {
    @JavascriptInterface
    fun viewReady() {
        Log.debug(SocialWebView.logTag, "No-op bridge: ignoring viewReady during cleanup")
    }

    @JavascriptInterface
    fun webBridgeReady() {
        Log.debug(SocialWebView.logTag, "No-op bridge: ignoring webBridgeReady during cleanup")
    }

    @JavascriptInterface
    fun webReady() {
        Log.debug(SocialWebView.logTag, "No-op bridge: ignoring webReady during cleanup")
    }

    @JavascriptInterface
    fun closeWebView() {
        Log.debug(SocialWebView.logTag, "No-op bridge: ignoring closeWebView during cleanup")
    }

    @JavascriptInterface
    fun goToGame() {
        Log.debug(SocialWebView.logTag, "No-op bridge: ignoring goToGame during cleanup")
    }

    @JavascriptInterface
    fun initializationError() {
        Log.debug(SocialWebView.logTag, "No-op bridge: ignoring initializationError during cleanup")
    }

    @JavascriptInterface
    fun showAlert(alertObject: String) {
        Log.debug(SocialWebView.logTag, "No-op bridge: ignoring showAlert during cleanup")
    }

    /**
     * Like the other methods it reports nothing beyond the debug line, so an unrecoverable error
     * raised during cleanup triggers no alert.
     */
    @JavascriptInterface
    fun unrecoverableError() {
        Log.debug(
            SocialWebView.logTag,
            "No-op bridge: ignoring unrecoverableError during cleanup - preventing PagerDuty alert"
        )
    }
}
