/*
 * Supplies the endpoint URL, HTTP engine and dispatcher that NfgApolloClient reads when it builds
 * its Apollo client. The engine is created once per config around the given request queue, so
 * every client built from this config shares it.
 */
package com.netflix.nfgsdk.internal.graphql.impl.client

import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.mediaclient.service.network.NetworkRequestHandler as RequestQueue
import com.netflix.nfgsdk.internal.graphql.d.b.diff as ClientConfig
import com.netflix.nfgsdk.internal.graphql.impl.network.http.NetflixHttpEngine
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Configuration for a [NfgApolloClient].
 */
public class ClientConfigImpl(private val endpointUrl: String, metrics: RequestQueue) : ClientConfig {
    private val engine: HttpEngine = NetflixHttpEngine(metrics)
    /**
     * Stays null here, so NfgApolloClient falls back to Dispatchers.IO.
     */
    private var dispatcher: CoroutineDispatcher? = null

    override fun httpEngine(): HttpEngine {
        return engine
    }

    override fun endpoint(): String {
        return endpointUrl
    }

    override fun dispatcher(): CoroutineDispatcher? {
        return dispatcher
    }
}
