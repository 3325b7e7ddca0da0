package com.netflix.games.social.ui.d

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.subscription.api.SubscriptionEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only logs outcomes. The when is an expression, so it must cover every SubscriptionEvent subtype.
 */
internal object SubscriptionResultCollector : FlowCollector<SubscriptionEvent> {
    override suspend fun emit(value: SubscriptionEvent) =
        when (value) {
            is SubscriptionEvent.Success -> Log.i(
                "nf_socialSubscriptionHandler",
                "Subscription successful! topic: ${value.topic()}"
            )

            is SubscriptionEvent.Failure -> Log.i(
                "nf_socialSubscriptionHandler",
                "Subscription failed topic: ${value.topic()}"
            )
        }
}
