/*
 * Builds a GameData from a JSON object. It reads the nested appid object into an AppId and
 * requires a backtrace string. When kmgm is absent it falls back to an empty string.
 */
package com.netflix.nfgsdk.internal.g

import org.json.JSONObject

data class GameData(val appId: AppId, @JvmField var kmgm: String, val backtrace: String) {
  companion object {
    fun JSONObject.toGameData() : GameData {
        val appIdObj = this.getJSONObject("appid")
        val appId = AppId(
            appIdObj.getString("id"), appIdObj.getInt("version"), appIdObj.getString("key")
        )
        val backtrace = this.getString("backtrace")
        val kmgm = this.optString("kmgm", "")
        return GameData(appId, kmgm, backtrace)
    }
  }
}
