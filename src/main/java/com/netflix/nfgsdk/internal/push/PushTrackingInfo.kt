/*
 * Builds tracking data from a push payload string. It fills one JSONObject that toJSONObject and
 * toString both expose. A push ref value goes into three keys. A nested tracking info string then
 * replaces the whole object. Without one, those three keys are copied from the top level of the
 * payload.
 */
package com.netflix.nfgsdk.internal.push

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONException
import org.json.JSONObject
import unnamed.DiffStrings
import unnamed.PossibleTypeStrings
import unnamed.ProfileStrings
import unnamed.StringTable4
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterD

internal class PushTrackingInfo(payload: String?) : TrackingInfo {
    private val TAG = StringTable4.decodeString2(14776)
    private val KEY_TRACKING_INFO = ProfileStrings.decodeStringA(4056)
    private val KEY_PUSH_REF = StringTableAdapterD.lookupLabel(14777)
    private val KEY_TRACE_ARTIFACT = PossibleTypeStrings.decodeStringB(14798)
    private val KEY_SERVER_DEBUG = StringTableAdapterA.decodeStringA(14811)
    private val KEY_TEST_CELL = DiffStrings.decodeString2(14812)
    /**
     * Stays an empty object when the payload is null or cannot be parsed.
     */
    private var trackingInfo: JSONObject = JSONObject()

    /**
     * A null payload skips parsing entirely.
     */
    init {
        payload?.let { parse(payload) }
    }

    /**
     * Extracts the tracking fields from the received push payload.
     */
    private fun parse(payload: String) {
        try {
            val payloadJson = JSONObject(payload)
            // The same push ref string is stored under all three tracking keys.
            if (payloadJson.has(KEY_PUSH_REF)) {
                val push_ref = payloadJson.optString(KEY_PUSH_REF)
                trackingInfo.putOpt(KEY_SERVER_DEBUG, push_ref)
                trackingInfo.putOpt(KEY_TRACE_ARTIFACT, push_ref)
                trackingInfo.putOpt(KEY_TEST_CELL, push_ref)
            }
            // On success this replaces the object outright and drops the push ref values above. If
            // the nested string fails to parse, those values remain.
            if (payloadJson.has(KEY_TRACKING_INFO)) {
                val ti = payloadJson.optString(KEY_TRACKING_INFO)
                try {
                    trackingInfo = JSONObject(ti) } catch (exe: Exception) {
                    Log.error(TAG, exe, "can't parse push trackingInfo $ti")
                }
            } else {
                // Any of these keys found in the payload overwrites the push ref value stored
                // under it.
                copyIfPresent(KEY_SERVER_DEBUG, payloadJson, trackingInfo)
                copyIfPresent(KEY_TRACE_ARTIFACT, payloadJson, trackingInfo)
                copyIfPresent(KEY_TEST_CELL, payloadJson, trackingInfo)
            }
        } catch (exe: Exception) {
            Log.error(TAG, exe, "can't parse push payload $payload")
        }
    }

    /**
     * Stores the source value as a string, so numbers or nested objects end up as their text form.
     */
    private fun copyIfPresent(key: String, source: JSONObject, target: JSONObject) {
        try {
            if (source.has(key)) {
                target.putOpt(key, source.optString(key))
            }
        } catch (exe: Exception) {
            Log.debug(TAG, "can't parse $key")
        }
    }


    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject {
        // Returns the live field rather than a copy, so changes made by a caller show up in later
        // calls.
        return trackingInfo
    }

    override fun toString(): String {
        return trackingInfo.toString()
    }


}
