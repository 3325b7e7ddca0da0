/*
 * Creates one ApolloClient when constructed and hands out that same instance. Requests go through
 * an HTTP transport whose composer is built from the config's putMetric string and whose engine is
 * the config's CompositeMetrics engine. A QoE interceptor is added to the transport when one is
 * available, and a RequestInterceptor given POST for both arguments is added to the client.
 */
package com.netflix.nfgsdk.internal.graphql.impl.a

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.netflix.mediaclient.CompositeMetrics
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.d.b.diff as ClientConfig
import com.netflix.nfgsdk.internal.graphql.impl.request.putMetric as RequestInterceptor
import com.netflix.nfgsdk.internal.graphql.impl.request.set as RequestComposer
import com.netflix.nfgsdk.internal.qoe.api.set as QoeApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Builds the [ApolloClient] used to send GraphQL requests.
 *
 * @param config supplies the request composer input, the http engine and an optional dispatcher.
 */
class putMetric(
    private val config: ClientConfig,
) {

    // Falls back to Dispatchers.IO when the config provides no dispatcher.
    @JvmField
    var putMetric: CoroutineDispatcher = config.metric ?: Dispatchers.IO
    private val client: ApolloClient

    init {
        Log.putMetric(diff.logTag, "Building ApolloClient")

        // The dispatcher field is read only here, so reassigning it later does not change the
        // client that was already built.
        client = ApolloClient.Builder().requestedDispatcher(putMetric).networkTransport(
            HttpNetworkTransport.Builder().apply {
                httpRequestComposer(RequestComposer(config.putMetric()))
                httpEngine(config.CompositeMetrics())
                // The QoE interceptor is added only when both putMetric calls return non-null;
                // otherwise the transport has none.
                QoeApi.putMetric_4.putMetric()?.putMetric()?.also { metrics ->
                    addInterceptor(metrics.diff())
                }
            }.build(),
        ).addInterceptor(RequestInterceptor(HttpMethod.Post, HttpMethod.Post)).build()
    }

    fun CompositeMetrics(): ApolloClient = client

    companion object diff : CompositeMetrics("NetflixApolloClient")
}
