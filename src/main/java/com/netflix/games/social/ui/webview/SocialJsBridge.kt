/*
 * Receives calls from the page's JavaScript, reports each call's event name to a MetricsReporter,
 * then forwards the call on the main thread to listeners. Ready listeners get bridge-ready,
 * web-ready and unrecoverable-error; view listeners get the rest. Only bridge readiness is
 * remembered, so every other call reaches just the listeners registered when its coroutine runs.
 */
package com.netflix.games.social.ui.webview

import android.webkit.JavascriptInterface

import com.google.gson.Gson
import com.netflix.games.social.c.DefaultMetricsReporter
import com.netflix.games.social.c.MetricsReporter
import com.netflix.games.social.ui.webview.WebBridgeListener as ListenerRegistry
import com.netflix.mediaclient.Log

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SocialJsBridge(
    private val reporter: MetricsReporter = DefaultMetricsReporter()
) : com.netflix.mediaclient.LogTag("nf_SocialWebBridge"), ListenerRegistry {

    enum class Event(val eventName: String) {
        CLOSE_WEB_VIEW("closeWebView"),
        GO_TO_GAME("goToGame"),
        INITIALIZATION_ERROR("initializationError"),
        SHOW_ALERT("showAlert"),
        UNRECOVERABLE_ERROR("unrecoverableError"),
        VIEW_READY("viewReady"),
        WEB_BRIDGE_READY("webBridgeReady"),
        WEB_READY("webReady"),
    }

    /**
     * Set by webBridgeReady and never cleared in this class, so it stays true for the bridge's
     * lifetime.
     */
    private var bridgeReady = false
    private val readyListeners: MutableList<ReadyListener> = mutableListOf()
    private val viewListeners: MutableList<ViewListener> = mutableListOf()

    fun addReadyListener(listener: ReadyListener) {
        // A listener added after the bridge became ready is notified right away.
        if (bridgeReady) listener.onBridgeReady()
        // The listener is stored even after an immediate notice, so it also receives later
        // web-ready and error calls.
        readyListeners.add(listener)
    }

    override fun removeReadyListener(listener: ReadyListener) {
        readyListeners.remove(listener)
    }

    fun addViewListener(listener: ViewListener) {
        viewListeners.add(listener)
    }

    override fun removeViewListener(listener: ViewListener) {
        viewListeners.remove(listener)
    }

    @JavascriptInterface
    fun webBridgeReady() {
        // The flag is set on the main thread with the listener calls, so a listener added on main
        // hears the ready call once: from this dispatch or from addReadyListener itself.
        reporter.report(Event.WEB_BRIDGE_READY.eventName)
        // JavaScript-interface methods run off the main thread, so the report happens on the
        // caller's thread and the listener loop is posted to the main dispatcher.
        MainScope().launch {
            bridgeReady = true
            readyListeners.forEach { it.onBridgeReady() }
        }
    }

    @JavascriptInterface
    fun webReady() {
        // No flag is kept, so a ready listener added after this dispatch never hears onWebReady.
        reporter.report(Event.WEB_READY.eventName)
        MainScope().launch {
            readyListeners.forEach { it.onWebReady() }
        }
    }

    @JavascriptInterface
    fun unrecoverableError() {
        reporter.report(Event.UNRECOVERABLE_ERROR.eventName)
        MainScope().launch {
            readyListeners.forEach { it.onUnrecoverableError() }
        }
    }

    @JavascriptInterface
    fun viewReady() {
        reporter.report(Event.VIEW_READY.eventName)
        MainScope().launch {
            viewListeners.forEach { it.onViewReady() }
        }
    }

    @JavascriptInterface
    fun closeWebView() {
        reporter.report(Event.CLOSE_WEB_VIEW.eventName)
        MainScope().launch {
            viewListeners.forEach { it.onCloseWebView() }
        }
    }

    @JavascriptInterface
    fun goToGame() {
        reporter.report(Event.GO_TO_GAME.eventName)
        // Like the other callbacks, listeners here run on the main thread.
        MainScope().launch {
            viewListeners.forEach { it.onGoToGame() }
        }
    }

    @JavascriptInterface
    fun showAlert(alertObject: String) {
        // The report comes before parsing, so malformed alert JSON is still counted, then only
        // logged.
        try {
            reporter.report(Event.SHOW_ALERT.eventName)

            val alert = Gson().fromJson(alertObject, WebViewAlert::class.java)
            // Keeps the raw JSON beside the parsed fields; if Gson yields null, as for empty
            // input, this assignment throws and the outer catch logs it.
            alert.alertAsString = alertObject
            MainScope().launch {
                try {
                    // A listener that throws ends the loop for the remaining listeners and is
                    // logged with the same parse message.
                    viewListeners.forEach { it.onAlert(alert) }
                } catch (e: Exception) {
                    Log.e(logTag, "Error parsing alertObject: $alertObject")
                }
            }
        } catch (e: Exception) {
            Log.e(logTag, "Error parsing alertObject: $alertObject")
        }
    }

    @JavascriptInterface
    fun initializationError() {
        reporter.report(Event.INITIALIZATION_ERROR.eventName)
        MainScope().launch {
            viewListeners.forEach { it.onInitializationError() }
        }
    }
}
