/*
 * Serializable form of a subscription response: its category, type, operation id and per-topic
 * outcomes.
 */
package com.netflix.mediaclient.service.messaging.subscription.response

import kotlinx.serialization.Serializable

@Serializable
data class SubscribeResponseData(
    var category: String,
    var type: String,
    val operationId: String,
    val topics: List<Topic>
)
