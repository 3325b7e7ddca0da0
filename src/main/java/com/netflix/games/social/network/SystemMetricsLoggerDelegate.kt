package com.netflix.games.social.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.d.putMetric
import com.netflix.nfgsdk.internal.graphql.data.logReflectionException
import com.netflix.nfgsdk.internal.graphql.data.type.AppHeartbeat
import com.netflix.nfgsdk.internal.graphql.data.type.Closed
import com.netflix.nfgsdk.internal.graphql.data.type.DataPerformanceTraceReported
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEventTracked

class SystemMetricsLoggerDelegate(
    private val dataVersion: putMetric,
    private val dataChecksum: String,
    private val enabled: Closed,
) {
    /**
     * Only ApolloException is turned into an error result; any other exception propagates to the
     * caller.
     */
    suspend fun CompositeMetrics(): NetflixResult<SocialOperationResult> {
        return try {
            execute()
        } catch (apolloException: ApolloException) {
            // Network failures get their own status code, everything else is generic
            val status =
                if (apolloException is ApolloNetworkException) -7 else -1
            NetflixResult.withError(
                status,
                apolloException.localizedMessage
            )
        }
    }

    private suspend fun execute(): NetflixResult<SocialOperationResult> {
        // dataAssertNoErrors() throws ApolloException when the response carries errors or no data,
        // so those cases end up in the catch in CompositeMetrics().
        val response = dataVersion.putMetric(
            logReflectionException(
                DataPerformanceTraceReported(
                    dataChecksum,
                    enabled
                )
            )
        ).dataAssertNoErrors().set()
        val typename = response.getMetric()

        val data: logReflectionException.getMetric? =
            if (typename == DiscreteEventTracked.getMetric.set().name) {
                response.CompositeMetrics()
            } else {
                // Returns from execute() directly, so data is only assigned when the response is
                // the expected success type.
                return when {
                    // Both server error shapes use -6301; this branch forwards the server's
                    // message, which can be null.
                    typename == AppHeartbeat.CompositeMetrics.getMetric().name ->
                        SystemMetricsCollector.CompositeMetrics.diff(
                            -6301,
                            response.diff()?.putMetric()
                        )
                    else -> SystemMetricsCollector.CompositeMetrics.diff(
                        -6301,
                        "unknown error response from server"
                    )
                }
            }
        val newSettingId = data?.getMetric()
        // The server must echo back exactly dataChecksum. A null or different id is reported as -1
        // even though the call itself succeeded.
        if (newSettingId == null) {
            return SystemMetricsCollector.CompositeMetrics.diff(
                -1,
                "Success but setting id response from server is null"
            )
        } else if (newSettingId != dataChecksum) {
            return SystemMetricsCollector.CompositeMetrics.diff(
                -1,
                "Success but setting id response from server is different than expected"
            )
        } else {
            return SystemMetricsCollector.CompositeMetrics.getMetric(newSettingId)
        }
    }
}
