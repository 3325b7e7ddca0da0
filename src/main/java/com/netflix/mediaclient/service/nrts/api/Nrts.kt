package com.netflix.mediaclient.service.nrts.api

import com.netflix.mediaclient.service.nrts.model.ConnectionState
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.nrts.model.NrtsTopic
import kotlinx.coroutines.flow.Flow

/** Realtime topic subscriptions (written from NrtsAgent, which implements it). */
interface Nrts {
    fun statusFlow(): Flow<NrtsStatus>

    fun connectionStateFlow(): Flow<ConnectionState>

    fun subscribe(topic: NrtsTopic): Flow<NrtsEvent>

    fun handleMessage(message: String)
}
