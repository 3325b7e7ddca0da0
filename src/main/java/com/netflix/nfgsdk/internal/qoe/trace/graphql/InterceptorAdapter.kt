package com.netflix.nfgsdk.internal.qoe.trace.graphql

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import com.netflix.nfgsdk.internal.qoe.api.graphql.GraphQlQoeMetrics

/**
 * The HTTP interceptor of the GraphQL metrics (written from its caller,
 * GraphQlQoeMetricsImpl.createInterceptor): it labels each request with its method under the trace
 * id the request carries (the user action id header), and marks a failed status on that trace.
 */
internal class InterceptorAdapter(private val metrics: GraphQlQoeMetrics) : HttpInterceptor {
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val traceId = request.headers.firstOrNull { it.name == "X-Netflix.tracing.cl.userActionId" }?.value
        metrics.labelNetworkRequest(traceId, request.method.name)
        val response = chain.proceed(request)
        if (response.statusCode !in 200..299) {
            metrics.onRequestError(traceId, response.statusCode.toString())
        }
        return response
    }
}
