/*
 * Builds a TrackingInfo that adds one key/value field to another TrackingInfo's JSON.
 */
package com.netflix.games.cl

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

object TrackingInfoBuilder {
    @JvmStatic
    fun create(
        info: TrackingInfo,
        key: String,
        value: String?
    ): TrackingInfo {
        // The lambda runs each time the new TrackingInfo produces its JSON, so info.toJSONObject()
        // is called again on every call.
        return TrackingInfo { withField(value, info, key) }
    }

    private fun withField(
        value: String?,
        info: TrackingInfo,
        key: String
    ): JSONObject {
        if (value == null) {
            return info.toJSONObject()
        }
        // A null value leaves info's JSON without the key.
        return info.toJSONObject().put(key, value) ?: info.toJSONObject()
    }
}
