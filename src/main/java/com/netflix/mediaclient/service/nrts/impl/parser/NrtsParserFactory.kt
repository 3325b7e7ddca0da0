/*
 * Chooses a handler for one raw message. The text is parsed as JSON and kept only when its
 * category is "nrts", and its type then selects either the subscription-response handler or the
 * data parser. Any other category or type gives null. Text that cannot be parsed is reported to
 * the logger before null is returned.
 */
package com.netflix.mediaclient.service.nrts.impl.parser

import com.netflix.mediaclient.LogTag as LogTagHolder
import com.netflix.mediaclient.service.messaging.subscription.response.SubscriptionResponseHandler as NrtsRawMessageHandler
import com.netflix.mediaclient.service.nrts.client.logging.NrtsEventObserver as NrtsEventLogger
import com.netflix.mediaclient.service.nrts.impl.subscription.NrtsSubscriptionRegistry
import org.json.JSONException
import org.json.JSONObject
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea

class NrtsParserFactory(var agent: NrtsSubscriptionRegistry, var logger: NrtsEventLogger) {

    fun create(message: String): NrtsMessageHandler? {
        return try {
            val obj = JSONObject(message)
            // optString returns an empty string for a missing field, so a message without a
            // category falls through to null.
            if (obj.optString("category") == "nrts") {
                val s = obj.optString("type")
                // Checked before the data parser. This handler receives the raw string, while the
                // data parser receives the parsed object.
                if (NrtsRawMessageHandler.matches(s)) {
                    NrtsRawMessageHandler(agent, message)
                } else if (NrtsMetricsParser.matches(s)) {
                    NrtsMetricsParser(agent, logger, obj)
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: JSONException) {
            logger.onParseError(message, e)
            null
        }
    }

    companion object : LogTagHolder(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۵_ۇۚ۷۵_`(10797))
}
