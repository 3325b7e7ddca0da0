/*
 * Pairs a SocialView with optional extra JSON params and renders both as one JSON object string
 * through toString, which the WebBridgeScripts builders splice straight into openView calls.
 */
package com.netflix.games.social.ui.webview

import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6d0u6e6u6f1u6e0u6c1

data class OpenViewParams (
    val view: SocialView,
    var params: org.json.JSONObject? = null
) {
    // Written into the openView script as a JSON object
    override fun toString(): String {
        val json = org.json.JSONObject()
        json.put(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(4042), view.toString())
        // With params null, org.json's put removes the key, so the output then holds only the view
        // entry.
        json.put(u6d0u6e6u6f1u6e0u6c1.`ۥۖ۴`(6907), params)
        return json.toString()
    }
}
