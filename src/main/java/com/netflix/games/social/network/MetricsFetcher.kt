/*
 * Sends the player id mutation for one user id and turns the server's typed reply into a result.
 * Replies are told apart by __typename: an Event yields its id, an OperationError yields code
 * -6205 with the server's message, and any other type yields -6203. Apollo exceptions are caught
 * and mapped to -7 for network failures and -1 otherwise.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.nfgApolloClient
import com.netflix.nfgsdk.internal.graphql.data.PlayerIdMutation
import com.netflix.nfgsdk.internal.graphql.data.type.Event
import com.netflix.nfgsdk.internal.graphql.data.type.OperationError
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdInput

/**
 * Sends a [PlayerIdMutation] for a player id and maps the typed response to a [SocialOperationResult].
 */
class MetricsFetcher(
    private val client: nfgApolloClient,
    private val userId: String
) {
    /**
     * Returns the id sent back by the server on success, otherwise an error result for the failure.
     */
    public suspend fun fetch(): NetflixResult<SocialOperationResult> {
        return try {
            val variables = PlayerIdInput(userId)
            val response = client.mutate(
                PlayerIdMutation(variables)
            )
            // A null result returns early with -1 before the type switch, so the when below always
            // sees a non-null status.
            val status =
                response.dataAssertNoErrors.result
                    ?: return NetflixResult.withError(
                        -1,
                        "Empty response from server"
                    )

            when (status.__typename) {
                Event.type.name -> {
                    // The Event fragment or its id can be null even when the type name matches,
                    // and either case falls back to a -1 error.
                    return status.onEvent?.id?.let {
                        SystemMetricsCollector.withId(
                            it
                        )
                    }
                        ?: SystemMetricsCollector.withError(
                            -1,
                            "Null friends id response from server"
                        )
                }
                OperationError.type.name -> {
                    // The message is passed through as is and may be null when the OperationError
                    // fragment is absent.
                    return SystemMetricsCollector.withError(
                        -6205,
                        status.onOperationError?.message
                    )
                }
                else -> {
                    return SystemMetricsCollector.withError(
                        -6203,
                        "unknown error response from server"
                    )
                }
            }
        } catch (e: ApolloException) {
            val code = if (e is ApolloNetworkException) {
                -7
            } else {
                -1
            }
            NetflixResult.withError(code, e.localizedMessage)
        }
    }
}
