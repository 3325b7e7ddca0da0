/*
 * Builds a GameData from the decrypted JSON payload: fromJson reads a nested object into an AppId,
 * then reads the top-level backtrace and kmgm values, and passes all three to the constructor.
 */
package com.netflix.nfgsdk.internal.gamedata

import org.json.JSONObject
import unnamed.AppIdKeyStrings
import unnamed.CommonStrings
import unnamed.IdKeyStrings
import unnamed.KeyFieldStrings
import unnamed.KmgmKeyStrings
import unnamed.VersionKeyStrings

/**
 * Decrypted GameData extracted from JWE token.
 */
data class GameData(val appId: AppId, @JvmField var kmgm: String, val backtrace: String) {
    companion object {
        fun fromJson(json: JSONObject): GameData {
            val appIdJson = json.getJSONObject(AppIdKeyStrings.read(4059))
            val appId = AppId(
                id = appIdJson.getString(IdKeyStrings.text(590)),
                version = appIdJson.getInt(VersionKeyStrings.value(3988)),
                key = appIdJson.getString(KeyFieldStrings.lookup(1510))
            )
            val backtrace = json.getString(CommonStrings.lookup(5611))
            // kmgm is optional and becomes an empty string when absent, while every other read
            // here throws JSONException on a missing key or wrong type.
            val kmgm = json.optString(KmgmKeyStrings.lookup(5612), "")
            return GameData(appId, kmgm, backtrace)
        }
    }
}
