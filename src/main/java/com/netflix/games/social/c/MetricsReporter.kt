package com.netflix.games.social.c

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageReceived
import com.netflix.cl.model.game.webview.BridgeMessageDirection
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Reports each call the social web page makes on its bridge (written from the bridge's calls).
 */
interface MetricsReporter {
    fun report(eventName: String)
}

/** Logs each bridge call as a CL message received from the web page, in the current game session. */
class DefaultMetricsReporter : MetricsReporter {
    override fun report(eventName: String) {
        Logger.logEvent(
            BridgeMessageReceived(
                eventName,
                null,
                BridgeMessageDirection.webToNative,
                null,
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
                null,
                null,
            )
        )
    }
}
