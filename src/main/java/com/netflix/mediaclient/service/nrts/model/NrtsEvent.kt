/*
 * Every event names its topic. TopicData adds a subscription id, an update time and a payload,
 * while EndOfTopic carries nothing more.
 */
package com.netflix.mediaclient.service.nrts.model

sealed interface NrtsEvent {
    data class TopicData(
        val subscriptionId: String,
        val updatedAt: Long,
        val data: NrtsData,
        override val topic: NrtsTopic
    ) : NrtsEvent

    data class EndOfTopic(override val topic: NrtsTopic) : NrtsEvent

    val topic: NrtsTopic
}
