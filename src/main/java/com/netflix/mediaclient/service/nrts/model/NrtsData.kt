package com.netflix.mediaclient.service.nrts.model

import com.netflix.mediaclient.service.nrts.api.NrtsParameters
import org.json.JSONObject

/**
 * Equality falls through to JSONObject.equals, which compares references, not content. Also a
 * topic's JSON parameters, sent as the JSON text.
 */
data class NrtsData(val value: JSONObject) : NrtsParameters {
    override fun toString(): String = value.toString()
}
