package com.netflix.nfgsdk.internal.qoe.impl.logging

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

/**
 * A [TrackingInfo] whose JSON representation contains a single key-value pair.
 * The key is always "origination", and the value is the origination string provided at construction.
 */
class OriginationTrackingInfo(private val origination: String) : TrackingInfo {
    /**
     * Built once; toJSONObject returns this same instance, so changes made by callers show in
     * later calls and toString.
     */
    private val json = JSONObject()

    init {
        json.put("origination", this.origination)
    }

    override fun toJSONObject(): JSONObject = json

    override fun toString(): String = json.toString()

    companion object
}
