package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollectorInitializer1
import com.netflix.nfgsdk.internal.graphql.data.type.CompactConsolidatedLoggingEnvelope
import com.netflix.nfgsdk.internal.graphql.data.type.Operation
import com.netflix.nfgsdk.internal.graphql.data.type.RemovedContext
import com.netflix.nfgsdk.internal.graphql.data.type.SimpleOperation
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitMetricInput

/**
 * Submits metricName through one GraphQL mutation and turns the outcome into a NetflixResult.
 * Apollo failures are returned as results rather than thrown.
 */
class SubmitMetric(
    private val metricClient: GraphQLClient, private val metricName: String
) {
    suspend fun submit(): NetflixResult<SocialOperationResult> {

        // Send the request to the server
        val response: ApolloResponse<CpuFrequencyMetricsCollectorInitializer1.Data>
        // The request and the response handling sit in separate try blocks, so `response` is
        // always assigned before it is read.
        try {
            val input = SubmitMetricInput(metricName)
            response =
                metricClient.mutate(CpuFrequencyMetricsCollectorInitializer1(input))
        } catch (ex: ApolloException) {
            // Transport failures get code -7. Any other Apollo failure gets -1.
            return NetflixResult.withError(
                if (ex is ApolloNetworkException) -7
                else -1, ex.localizedMessage
            )
        }
        try {
            // Process the response
            val metric = response.dataAssertNoErrors.result
            // dataAssertNoErrors throws when the response carries GraphQL errors. The catch below
            // then reports -1.
            return if (metric == null) NetflixResult.withError(
                -1, "Empty response from server"
            ) else when (metric.typename) {
                CompactConsolidatedLoggingEnvelope.type.name -> {
                    val friendId = metric.onCompactConsolidatedLoggingEnvelope?.friendId
                    // A success type without a friendId still counts as an error, with code -1.
                    if (friendId != null) SystemMetricsCollector.CompositeMetrics.success(friendId)
                    else SystemMetricsCollector.CompositeMetrics.error(
                        -1,
                        "Null friends id response from server"
                    )
                }

                SimpleOperation.type.name -> SystemMetricsCollector.CompositeMetrics.error(
                    -6202,
                    metric.onSimpleOperation?.message,
                )

                RemovedContext.type.name -> SystemMetricsCollector.CompositeMetrics.error(
                    -6204,
                    metric.onRemovedContext?.message,
                )

                Operation.type.name -> SystemMetricsCollector.CompositeMetrics.error(
                    -6205,
                    metric.onOperation?.message,
                )

                else -> SystemMetricsCollector.CompositeMetrics.error(
                    -6201,
                    "unknown error response from server"
                )
            }
        } catch (ex: ApolloException) {
            return NetflixResult.withError(
                if (ex is ApolloNetworkException)
                    -7
                else -1,
                ex.localizedMessage
            )
        }
    }
}
