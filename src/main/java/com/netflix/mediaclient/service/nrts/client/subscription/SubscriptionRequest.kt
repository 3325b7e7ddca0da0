/*
 * Holds a subscription name and its topics together with the message built once from them by
 * SubscriptionFactory. Unsupported topic parameters therefore fail the constructor, and encode
 * turns the stored message into JSON.
 */
package com.netflix.mediaclient.service.nrts.client.subscription

/**
 * A subscription request.
 */

class SubscriptionRequest(private val name: String, private val topics: List<SubscribedTopic>) {

    private val request: SubscribeMessage

    init {
        this.request = SubscriptionFactory.createRequest(name, topics)
    }

    fun name(): String {
        return name
    }

    fun topics(): List<SubscribedTopic> {
        return topics
    }

    fun encode(): String {
        return SubscriptionJson.format().encodeToString(SubscribeMessage.serializer(), request)
    }

}
