package com.netflix.games.social.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.nfgApolloClient
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.ContextType
import com.netflix.nfgsdk.internal.graphql.data.type.Data
import com.netflix.nfgsdk.internal.graphql.data.type.InputError
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeSample
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequestedStatus
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationsRegistrationType
import com.netflix.nfgsdk.internal.graphql.data.type.ServerError

/**
 * Sends a [CpuFrequencyMetricsCollector] mutation for a player id and maps the typed response to a [SocialOperationResult].
 */
class SocialStatusFetcher(
    private val client: nfgApolloClient,
    private val userId: String
) {
    /**
     * Returns the id sent back by the server on success, otherwise an error result for the failure.
     */
    public suspend fun fetch(): NetflixResult<SocialOperationResult> {
        // Each failure type maps to its own negative code, and thrown Apollo errors, including
        // those from dataAssertNoErrors, are handled by the catch.
        return try {
            val variables = PushNotificationsRegistrationType(userId)
            val response = client.mutate(CpuFrequencyMetricsCollector(variables))
            // A null result returns -1 straight from fetch without reaching the switch.
            val status =
                response.dataAssertNoErrors().result
                    ?: return NetflixResult.withError(
                        -1,
                        "Empty response from server"
                    )

            // __typename decides which on... fragment is read. A type not listed here falls to the
            // else branch.
            when (status.__typename) {
                PushCredentialsRequestedStatus.type.name -> {
                    // Success still needs an id; a missing one becomes a -1 error.
                    return status.onPushCredentialsRequestedStatus?.id?.let {
                        SystemMetricsCollector.withId(
                            it
                        )
                    }
                        ?: SystemMetricsCollector.withError(
                            -1,
                            "Null friends id response from server"
                        )
                }
                // Error codes so far: -6101 here, then -6102, -6104, -6113 and -6114. The message
                // is null when the fragment is absent.
                ContextType.type.name -> {
                    return SystemMetricsCollector.withError(
                        -6101,
                        status.onContextType?.message
                    )
                }
                Data.type.name -> {
                    return SystemMetricsCollector.withError(
                        -6102,
                        status.onData?.message
                    )
                }
                NetflixTraceEventTypeSample.type.name -> {
                    return SystemMetricsCollector.withError(
                        -6104,
                        status.onNetflixTraceEventTypeSample?.message
                    )
                }
                ServerError.type.name -> {
                    return SystemMetricsCollector.withError(
                        -6113,
                        status.onServerError?.message
                    )
                }
                InputError.type.name -> {
                    return SystemMetricsCollector.withError(
                        -6114,
                        status.onInputError?.message
                    )
                }
                else -> {
                    // Unlisted typenames get -6104, the same code as NetflixTraceEventTypeSample,
                    // so callers cannot tell the two apart by code alone.
                    return SystemMetricsCollector.withError(
                        -6104,
                        "unknown error response from server"
                    )
                }
            }
        } catch (e: ApolloException) {
            // -7 marks network failures; every other Apollo error is -1 with the exception's
            // localized message.
            val code = if (e is ApolloNetworkException) {
                -7
            } else {
                -1
            }
            NetflixResult.withError(code, e.localizedMessage)
        }
    }
}
