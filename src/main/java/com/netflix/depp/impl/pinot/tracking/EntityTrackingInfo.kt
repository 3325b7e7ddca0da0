/*
 * Carries the ids, rank and row of one displayed entity, plus an optional track id and image key,
 * and serializes them as a JSONObject. The JSON is built once at construction, and toJSONObject
 * and toString both read that single instance. The fields are public vars, but changing one later
 * does not rebuild the JSON, while equals and hashCode read the current field values.
 */
package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo
import org.json.JSONException
import org.json.JSONObject

internal class EntityTrackingInfo(
    @JvmField var videoId: Int,
    @JvmField var unifiedEntityId: String,
    @JvmField var requestId: String,
    @JvmField var rank: Int,
    @JvmField var row: Int,
    @JvmField var trackId: Int?,
    @JvmField var imageKey: String?
) : TrackingInfo {
    private val json = JSONObject().apply {
        put("videoId", videoId)
        put("unifiedEntityId", unifiedEntityId)
        put("requestId", requestId)
        put("rank", rank)
        put("row", row)

        // Null optional values are left out of the JSON rather than written as null.
        imageKey?.let { put("imageKey", it) }
        trackId?.let { put("trackId", it) }
    }

    /**
     * Returns the same instance on every call, so a caller that edits it also changes what later
     * calls and toString produce.
     */
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = json

    override fun toString(): String = json.toString()

    override fun hashCode(): Int {

        var result = videoId.hashCode()
        result = 31 * result + unifiedEntityId.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + row.hashCode()
        result = 31 * result + (trackId?.hashCode() ?: 0)
        result = 31 * result + (imageKey?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityTrackingInfo) return false

        if (videoId != other.videoId) return false
        if (unifiedEntityId != other.unifiedEntityId) return false
        if (requestId != other.requestId) return false
        if (rank != other.rank) return false
        if (row != other.row) return false
        if (trackId != other.trackId) return false
        if (imageKey != other.imageKey) return false

        return true
    }

    companion object
}
