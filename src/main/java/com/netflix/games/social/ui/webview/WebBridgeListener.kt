/*
 * Lets implementers unregister ready and view listeners; both methods default to doing nothing.
 */
package com.netflix.games.social.ui.webview

interface WebBridgeListener {
    fun removeReadyListener(listener: ReadyListener) {}
    fun removeViewListener(listener: ViewListener) {}
}
