/*
 * Forwards player-access callbacks to MetricsAnalyzer, each logging a debug line and then
 * reporting a fixed metric id with the Context given at construction. UI shown and hidden events
 * report a null payload. Access-change and transfer events are first turned into a JSONObject by a
 * private helper, and that object's string form is sent. If a helper returns null, the string
 * template produces the text "null", so the report is still sent.
 */
package com.netflix.games.player.access.metrics

import android.content.Context
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.metrics.MetricsAnalyzer
import org.json.JSONException
import org.json.JSONObject
import unnamed.StringTable4
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterE

class PlayerAccessMetrics(private val context: Context) : EventHandler {

    companion object
    override fun onNetflixUiHidden() {
        Log.debug(StringTableAdapterB.decode(5960), StringTable7.decode(5961))
        MetricsAnalyzer.report(context, MetricsAnalyzer.MetricId.NETFLIX_UI_HIDDEN.value(), null)
    }

    override fun onNetflixUiShown() {
        Log.debug(StringTableAdapterB.read(5960), StringTable4.lookup(5962))
        MetricsAnalyzer.report(context, MetricsAnalyzer.MetricId.NETFLIX_UI_SHOWN.value(), null)
    }

    override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
        Log.debug(StringTable8.get(5960), StringTableAdapterA.get(5963))
        MetricsAnalyzer.report(
            context,
            MetricsAnalyzer.MetricId.PLAYER_ACCESS_CHANGED.value(),
            "${eventJson(event)}",
        )
    }

    override fun onPlayerTransfer(info: PlayerTransferInfo) {
        Log.debug(StringTableAdapterE.resolve(5960), StringTable6.get(5964))
        MetricsAnalyzer.report(
            context,
            MetricsAnalyzer.MetricId.PLAYER_TRANSFER.value(),
            "${transferInfoJson(info)}",
        )
    }

    /**
     * Builds the payload from the guest id, the member id and the transfer direction; a
     * JSONException is caught here, so it never escapes onPlayerTransfer.
     */
    private fun transferInfoJson(info: PlayerTransferInfo): JSONObject? {
        try {
            val json = JSONObject().apply {
                put("guestPlayerId", info.guestPlayerId)
                put("memberPlayerId", info.memberPlayerId)
                put("transferFromGuest", info.transferFromGuest)
            }
            return json
        } catch (e: JSONException) {
            return null
        }
    }

    /**
     * Puts the current and previous values side by side so one report shows the change, and
     * returns null on a JSONException just as transferInfoJson does.
     */
    private fun eventJson(event: PlayerAccessEvent): JSONObject? {
        return try {
            val json = JSONObject().apply {
                put("current", event.current)
                put("previous", event.previous)
            }
            json
        } catch (e: JSONException) {
            null
        }
    }
}
