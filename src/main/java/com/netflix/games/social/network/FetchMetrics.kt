package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.MetricsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind
import com.netflix.nfgsdk.internal.graphql.data.type.JsonSerializer
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSource
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceCategory

/**
 * Sends a MetricsMutation named by metricName and maps the reply to a NetflixResult. Apollo
 * failures are returned, never thrown.
 */
class FetchMetrics(
    private val metricClient: GraphQLClient,
    private val metricName: String,
) {
    suspend fun fetch(): NetflixResult<SocialOperationResult> {

        // Send the request to the server
        val response: ApolloResponse<MetricsMutation.Data>

        // The request gets its own try block, so a failed send returns before `response` is read.
        try {
            val tracingCategoryName = NetflixTraceCategory(metricName)
            response = metricClient.mutate(MetricsMutation(tracingCategoryName))
        } catch (ex: ApolloException) {
            // ApolloNetworkException maps to -7. Every other Apollo failure maps to -1.
            return NetflixResult.withError(
                if (ex is ApolloNetworkException)
                    -7
                else -1,
                ex.localizedMessage
            )
        }
        try {
            // Process the response
            val metric = response.dataAssertNoErrors.result
            // GraphQL errors make dataAssertNoErrors throw, so they end in the catch below as -1.
            // A null result also gives -1.
            return if (metric == null) NetflixResult.withError(
                -1, "Empty response from server"
            ) else when (metric.typename) {
                // Only LoggingSource with a non-null friendId yields success.
                LoggingSource.type.name -> {
                    val friendId = metric.onLoggingSource?.friendId
                    if (friendId != null) SystemMetricsCollector.CompositeMetrics.success(friendId)
                    else SystemMetricsCollector.CompositeMetrics.error(
                        -1,
                        "Null friends id response from server"
                    )
                }

                InputKind.type.name -> SystemMetricsCollector.CompositeMetrics.error(
                    -6101,
                    metric.onInputKind?.message,
                )

                // JsonSerializer and any unlisted typename both report -6107. Only the message
                // tells them apart.
                JsonSerializer.type.name -> SystemMetricsCollector.CompositeMetrics.error(
                    -6107,
                    metric.onJsonSerializer?.message,
                )

                else -> SystemMetricsCollector.CompositeMetrics.error(
                    -6107,
                    "unknown error response from server"
                )
            }
        } catch (ex: ApolloException) {
            return NetflixResult.withError(
                if (ex is ApolloNetworkException)
                    -7
                else
                    -1, ex.localizedMessage
            )
        }
    }
}
