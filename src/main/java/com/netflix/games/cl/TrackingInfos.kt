package com.netflix.games.cl

import com.netflix.cl.model.TrackingInfo

import org.json.JSONObject

object TrackingInfos {

    /**
     * Construct a new tracking info from given by adding [field]: [value] to JSON
     */
    @JvmStatic
    fun withExtra(info: TrackingInfo, field: String, value: String?): TrackingInfo {
        // The JSON is built inside the lambda, so info is read when it runs.
        return TrackingInfo {
            buildJson(value, info, field)
        }
    }

    private fun buildJson(value: String?, info: TrackingInfo, field: String): JSONObject = when (value) {
        // A null value adds no field.
        null -> {
            info.toJSONObject()
        }
        else -> {
            // JSONObject.put replaces any existing entry with the same field name.
            info.toJSONObject().put(field, value) ?: info.toJSONObject()
        }
    }
}
