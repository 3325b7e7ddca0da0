package com.netflix.games.social.ui.webview

/**
 * Empty default bodies let implementers override only the events they handle.
 */
interface WebBridgeListener {
    fun onLatestDiff(latestDiff: LatestDiffEvent) {}
    fun onBuild(build: BuildEvent) {}
}
