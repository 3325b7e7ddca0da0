/*
 * Holds one game entry's tracking identifiers and converts them to and from JSON for tracking
 * events. The JSON object is built once from the constructor values, and both toJSONObject and
 * toString return it; fromJson reverses that mapping. equals and hashCode compare all seven
 * properties directly, so instances can serve as set keys for deduplication.
 */
package com.netflix.games.discovery.models

import com.netflix.cl.model.TrackingInfo
import org.json.JSONException
import org.json.JSONObject
import unnamed.StringTable6
import unnamed.StringTable9
import unnamed.StringTableAdapterE

class GameTrackingInfo constructor(
    var videoId: Int,
    var unifiedEntityId: String,
    var requestId: String,
    var rank: Int,
    var row: Int,
    var trackId: Int?,
    var imageKey: String? = null
) : TrackingInfo {

    /**
     * This is a snapshot taken at construction: reassigning a var property later changes equals
     * and hashCode but not this JSON.
     */
    private val jsonObject: JSONObject = JSONObject().also {
        it.put("videoId", videoId)
        it.put("unifiedEntityId", unifiedEntityId)
        it.put("requestId", requestId)
        it.put("rank", rank)
        it.put("row", row)

        // A null imageKey or trackId is left out rather than written as JSON null, which matches
        // the has() checks in fromJson.
        imageKey?.let { imageKey ->
            it.put("imageKey", imageKey)
        }

        trackId?.let { trackId ->
            it.put("trackId", trackId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameTrackingInfo) return false
        if (videoId != other.videoId) return false
        if (unifiedEntityId != other.unifiedEntityId) return false
        if (requestId != other.requestId) return false
        if (rank != other.rank) return false
        if (row != other.row) return false
        if (trackId != other.trackId) return false
        if (imageKey != other.imageKey) return false
        return true
    }

    override fun hashCode(): Int {
        var result = videoId.hashCode()
        result = 31 * result + unifiedEntityId.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + row.hashCode()
        // Null optional fields contribute 0, which keeps hashCode consistent with equals.
        result = 31 * result + (trackId?.hashCode() ?: 0)
        result = 31 * result + (imageKey?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns the stored instance itself, so a caller that mutates it also changes what toString
     * prints.
     */
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = jsonObject

    override fun toString(): String = jsonObject.toString()

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: String): GameTrackingInfo {
            val jsonObject = JSONObject(json)

            // The first five keys are required, and getInt or getString throws JSONException if
            // any is missing; an absent trackId or imageKey becomes null.
            return GameTrackingInfo(
                videoId = jsonObject.getInt(StringTable9.lookup(5391)),
                unifiedEntityId = jsonObject.getString(StringTable6.lookup(5392)),
                requestId = jsonObject.getString(StringTableAdapterE.lookup(3735)),
                rank = jsonObject.getInt("rank"),
                row = jsonObject.getInt("row"),
                trackId = if (jsonObject.has("trackId")) jsonObject.getInt("trackId") else null,
                imageKey = if (jsonObject.has("imageKey")) jsonObject.getString("imageKey") else null
            )
        }
    }
}
