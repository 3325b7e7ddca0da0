package com.netflix.mediaclient.util

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONException
import org.json.JSONObject
import unnamed.StringTableAdapterA

/**
 * Construct a TrackingInfo object from the given json payload.
 */
fun wrapJson(json: JSONObject): TrackingInfo {
    // The given JSONObject is returned as-is, so later changes to it show through this
    // TrackingInfo.
    return object : TrackingInfo {
        override fun toJSONObject(): JSONObject {
            return json
        }

        override fun toString(): String {
            return json.toString()
        }
    }
}

/**
 * Merges two TrackingInfo's by creating a new TrackingInfo with the superset
 * of both payloads.  If there is a common key between the two TrackingInfo's
 * then the information in the provided TrackingInfo will remain whereby the
 * information in the 'this' object will be overwritten.
 */
@Throws(JSONException::class)
fun mergeTrackingInfo(`this`: TrackingInfo?,
                      other: TrackingInfo?
): TrackingInfo? {
    Log.debug(StringTableAdapterA.lookupLabel3(1739), "this: ${`this`}, other: $other")
    val json1: JSONObject? = `this`?.toJSONObject()
    val json2: JSONObject? = other?.toJSONObject()
    // When only one side is non-null, its JSONObject is reused uncopied. When both are null, the
    // result is null.
    var json = json1 ?: json2
    if ((json1 != null) && (json2 != null)) {
        // A fresh object leaves both inputs unchanged, but nested values are shared, not copied.
        json = JSONObject().apply {
            val keys1 = json1.keys()
            while (keys1.hasNext()) {
                val k = keys1.next()
                put(k, json1[k])
            }
            // Running second lets other's keys overwrite this's. For example, {a:1,b:2} merged
            // with {b:3} gives {a:1,b:3}.
            val keys2 = json2.keys()
            while (keys2.hasNext()) {
                val k = keys2.next()
                put(k, json2[k])
            }
        }
    }
    return json?.let { finalJson ->
        object : TrackingInfo {
            override fun toJSONObject(): JSONObject {
                return finalJson
            }

            override fun toString(): String {
                return finalJson.toString()
            }
        }
    }
}
