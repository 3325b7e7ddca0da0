package com.netflix.mediaclient.service.nrts.api

import com.netflix.mediaclient.service.nrts.model.ConnectionState
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.nrts.model.NrtsTopic
import com.netflix.mediaclient.service.nrts.model.TopicValidationResult
import kotlinx.coroutines.flow.Flow

/** Realtime topic subscriptions (written from NrtsAgent, which implements it). */
interface Nrts {
    fun statusFlow(): Flow<NrtsStatus>

    fun connectionStateFlow(): Flow<ConnectionState>

    fun subscribe(topic: NrtsTopic): Flow<NrtsEvent>

    /** Each topic's subscription as the server answers it: confirmed, or not (written from the social subscriptions' call). */
    fun events(): Flow<TopicValidationResult>

    fun handleMessage(message: String)
}
