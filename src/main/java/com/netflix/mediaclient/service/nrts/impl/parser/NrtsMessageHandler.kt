package com.netflix.mediaclient.service.nrts.impl.parser

import org.json.JSONException

/** One received NRTS message of a type, ready to handle (written from NrtsMetricsParser). */
interface NrtsMessageHandler {
    fun getType(): String

    @Throws(JSONException::class)
    fun handle()
}
