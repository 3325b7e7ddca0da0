/*
 * Turns a stored JSON payload into SubscribeResponseData when handle() runs, then hands the result
 * to the listener.
 */
package com.netflix.mediaclient.service.messaging.subscription.response

import com.netflix.mediaclient.LogTag as TaggedCompanion
import com.netflix.mediaclient.service.messaging.subscription.listener.SubscriptionResponseListener
import com.netflix.mediaclient.service.nrts.impl.parser.NrtsMessageHandler as MessageHandler

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

import unnamed.StringTable2

class SubscriptionResponseHandler(private val handler: SubscriptionResponseListener, private val payload: String) : MessageHandler {

    private val messageType = "subscriptionResponse"

    companion object : TaggedCompanion(StringTable2.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(10781)) {

        /**
         * Uses the same literal as messageType, so a caller can pick this handler for an incoming
         * type before building it.
         */
        fun matches(type: String) = type == "subscriptionResponse"
    }
    override fun getType() = messageType

    @Throws(SerializationException::class)
    override fun handle() {
        // Default Json throws SerializationException on malformed JSON, an unknown key or a
        // missing required field, and then the listener is never called.
        val subscriptionResponse: SubscribeResponseData = Json.decodeFromString(payload)
        handler.onSubscriptionResponse(subscriptionResponse)
    }
}
