/*
 * Builds one Apollo client from a ClientConfig when this object is constructed. Requests run on
 * the config's dispatcher, or on Dispatchers.IO if it gives none. They pass through an HTTP
 * transport that composes them against the config endpoint and sends them with the config's
 * engine. A further client-level interceptor is built with POST for both of its arguments.
 */
package com.netflix.nfgsdk.internal.graphql.impl.client

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.d.b.diff as ClientConfig
import com.netflix.nfgsdk.internal.graphql.impl.request.PersistedQueryInterceptor as HttpMethodInterceptor
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixRequestComposer
import com.netflix.nfgsdk.internal.qoe.api.QoeSession
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import unnamed.StringTable5
import unnamed.StringTable6

/**
 * Builds an [ApolloClient] with NFG Service specific logic.
 */
public class NfgApolloClient internal constructor(private val config: ClientConfig) {
    @JvmField
    public var dispatcher: CoroutineDispatcher = config.dispatcher() ?: Dispatchers.IO
    public val apolloClient: ApolloClient = run {
        Log.d(Companion.getLogTag(), StringTable6.decode(14699))
        ApolloClient.Builder()
            .requestedDispatcher(dispatcher)
            .networkTransport(
                HttpNetworkTransport.Builder().run {
                    httpRequestComposer(NetflixRequestComposer(config.endpoint()))
                    httpEngine(config.httpEngine())
                    // The QoE monitor interceptor is added only if a QoeSession instance and its
                    // monitor exist when this client is constructed.
                    QoeSession.getInstance()?.networkMonitor()?.let {
                        addInterceptor(it.interceptor())
                    }
                    build()
                }
            )
            .addInterceptor(HttpMethodInterceptor(HttpMethod.Post, HttpMethod.Post))
            .build()
    }

    public companion object : LogTag(StringTable5.decode(14690))
}
