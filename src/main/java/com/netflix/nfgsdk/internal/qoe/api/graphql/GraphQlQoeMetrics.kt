package com.netflix.nfgsdk.internal.qoe.api.graphql

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.netflix.nfgsdk.internal.qoe.api.tracking.RequestTracker
import com.netflix.nfgsdk.internal.qoe.core.metrics.histogram.data.model.QoeMetric

/**
 * The QoE metric of GraphQL requests (written from its implementation, GraphQlQoeMetricsImpl): a
 * trace per operation under the id [startQuery] gives, ended by [endQuery]. It is the GraphQL
 * client's request tracker: the action id is the trace's id, the request's start marks its network
 * stage and the response ends it.
 */
interface GraphQlQoeMetrics : QoeMetric, RequestTracker {
    fun labelNetworkRequest(url: String?, method: String)

    fun createInterceptor(): HttpInterceptor

    fun onNetworkRequest(url: String)

    fun <O : Operation.Data> startQuery(call: ApolloCall<O>): String?

    fun <O : Operation.Data> endQuery(call: ApolloCall<O>, response: ApolloResponse<O>, requestId: String?)

    fun attachRequestId(response: String)

    fun onParseResponse(requestId: String)

    fun onRequestError(requestId: String?, status: String)

    override fun <O : Operation.Data> userActionId(call: ApolloCall<O>): String? = startQuery(call)

    override fun onRequestStarted(userActionId: String?, operationName: String) {
        userActionId?.let { onNetworkRequest(it) }
    }

    override fun <O : Operation.Data> onResponse(call: ApolloCall<O>, response: ApolloResponse<O>, userActionId: String?) =
        endQuery(call, response, userActionId)

    // endQuery has ended the trace.
    override fun onRequestFinished(userActionId: String?, operationName: String) {}
}
