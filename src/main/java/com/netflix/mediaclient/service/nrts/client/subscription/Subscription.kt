/*
 * Pairs a topic with its subscription id and last update time, both mutable and null until set.
 */
package com.netflix.mediaclient.service.nrts.client.subscription

import com.netflix.mediaclient.service.nrts.model.NrtsTopic

data class Subscription(
    val topic: NrtsTopic,
    var subscriptionId: String? = null,
    var updatedAt: Long? = null
)
