package com.netflix.mediaclient.service.nrts.model

import org.json.JSONObject

/**
 * Equality falls through to JSONObject.equals, which compares references, not content.
 */
data class NrtsData(val value: JSONObject)
