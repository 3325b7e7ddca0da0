package com.netflix.mediaclient.service.messaging.subscription.listener

import com.netflix.mediaclient.service.messaging.subscription.response.SubscribeResponseData

/** Hears the server's answer to a subscribe message (written from SubscriptionResponseHandler). */
interface SubscriptionResponseListener {
    fun onSubscriptionResponse(response: SubscribeResponseData)
}
