/*
 * Holds the identity of a game session and renders it as a JSON string.
 */
package com.netflix.games.social.ui.webview

import org.json.JSONObject

data class GameSessionInfo(
    var gameId: Int?,
    var gameIconUrl: String?,
    var version: Int?,
    val capabilities: List<Capability>,
    val gameplaySessionId: String?
) {
    /**
     * Writes four fields to a JSONObject and leaves out version; each capability is written as its
     * toString value.
     */
    override fun toString(): String {
        val metric = JSONObject().apply {
            put("gameId", gameId)
            put("gameIconUrl", gameIconUrl)
            put("capabilities", capabilities.map { it.toString() })
            put("gameplaySessionId", gameplaySessionId)
        }

        return metric.toString()
    }
}
