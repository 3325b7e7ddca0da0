/*
 * Logs each topic subscription result from the NRTS agent's events flow, which
 * SocialSubscriptionHandlerImpl.collectSubscriptionEvents collects.
 */
package com.netflix.games.social.ui.d

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.model.TopicValidationResult as SubscriptionEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only logs outcomes. The when must cover every SubscriptionEvent subtype.
 */
internal object SubscriptionResultCollector : FlowCollector<SubscriptionEvent> {
    override suspend fun emit(value: SubscriptionEvent) {
        // Both outcomes are logged at info level under one tag, and nothing else reacts to a
        // failure here.
        when (value) {
            is SubscriptionEvent.Success -> Log.i(
                "nf_socialSubscriptionHandler",
                "Subscription successful! topic: ${value.topicName}"
            )

            is SubscriptionEvent.Failure -> Log.i(
                "nf_socialSubscriptionHandler",
                "Subscription failed topic: ${value.topicName}"
            )
        }
    }
}
