package com.netflix.mediaclient.service.nrts.impl.subscription

import com.netflix.mediaclient.service.nrts.client.subscription.Subscription
import com.netflix.mediaclient.service.nrts.model.NrtsEvent

/**
 * The subscribed topics as the NRTS parsers see them (written from NrtsMetricsParser): a topic's
 * subscription by name, and a parsed batch of events handed to the topics' subscribers.
 */
interface NrtsSubscriptionRegistry {
    fun findByName(name: String): Subscription?

    fun publish(events: List<NrtsEvent>)
}
