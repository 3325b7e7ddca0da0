/*
 * Outcome of one topic subscription; subscriptionId becomes null when the JSON omits it.
 */
package com.netflix.mediaclient.service.messaging.subscription.response

import kotlinx.serialization.Serializable

@Serializable
data class Topic(
    val success: Boolean,
    val subscriptionId: String? = null
)
