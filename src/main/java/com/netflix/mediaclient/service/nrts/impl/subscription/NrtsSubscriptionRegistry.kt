package com.netflix.mediaclient.service.nrts.impl.subscription

import com.netflix.mediaclient.service.messaging.subscription.listener.SubscriptionResponseListener
import com.netflix.mediaclient.service.nrts.client.subscription.Subscription
import com.netflix.mediaclient.service.nrts.model.NrtsEvent

/**
 * The subscribed topics as the NRTS parsers see them (written from NrtsMetricsParser and
 * NrtsParserFactory, which hands it to the subscription-response handler as its listener): a
 * topic's subscription by name, and a parsed batch of events handed to the topics' subscribers.
 */
interface NrtsSubscriptionRegistry : SubscriptionResponseListener {
    fun findByName(name: String): Subscription?

    fun publish(events: List<NrtsEvent>)
}
