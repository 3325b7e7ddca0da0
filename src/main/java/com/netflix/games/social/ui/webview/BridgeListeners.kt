package com.netflix.games.social.ui.webview

/**
 * Who hears the page's bridge calls (written from the bridge's calls): the load's progress
 * ([ReadyListener]) and what the page asks of its host once it runs ([ViewListener]).
 */
interface ReadyListener {
    fun onBridgeReady()

    fun onWebReady()

    fun onUnrecoverableError()
}

interface ViewListener {
    fun onViewReady()

    fun onCloseWebView()

    fun onGoToGame()

    fun onAlert(alert: WebViewAlert)

    fun onInitializationError()
}
