/*
 * Builds GraphQL requests for device authentication queries.
 */
package com.netflix.graphql

import com.netflix.mediaclient.service.deviceauth.DeviceAuthQuery
import com.netflix.mediaclient.service.metrics.RequestMetrics
import com.netflix.nfgsdk.internal.graphql.api.GraphQlRequest
import com.netflix.nfgsdk.internal.graphql.api.operation.GraphQlOperation
import com.netflix.nfgsdk.internal.graphql.impl.GraphQlRequestImpl
import com.netflix.nfgsdk.internal.graphql.impl.operation.OperationBody
import com.netflix.nfgsdk.internal.graphql.impl.operation.QueryOperation

open class GraphQlRequests {

    private var lastRequest: GraphQlRequest? = null

    /**
     * Uses the query payload's string form, with the metrics, as the QueryOperation. That
     * operation is wrapped in an OperationBody, and each call returns a new GraphQlRequestImpl.
     */
    fun createRequest(query: DeviceAuthQuery, metrics: RequestMetrics): GraphQlRequest {
            val input = query.payload().toString()
            val request: GraphQlOperation = QueryOperation(input, metrics)
        val latestRequest =
            GraphQlRequestImpl(OperationBody(request))

        return latestRequest
    }

}
