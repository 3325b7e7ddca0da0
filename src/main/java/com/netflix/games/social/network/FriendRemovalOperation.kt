/*
 * Removes the friend given by targetId through a removeFriend GraphQL mutation and maps the
 * outcome to a NetflixResult. The result's __typename picks the branch. Success returns the
 * removed player's id; two known error types return -6103 or -6109 with the server's description;
 * any other type returns -6109. An ApolloException gives -7 for network failures and -1 otherwise.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation as FriendRemovalMutation
import com.netflix.nfgsdk.internal.graphql.data.type.DataAccessEvent
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeDataAccess
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeTiming
import com.netflix.nfgsdk.internal.graphql.data.type.NetlixAppState

class FriendRemovalOperation(private val client: GraphQLClient, private val targetId: String) {

    suspend fun execute(): NetflixResult<SocialOperationResult> {
        try {
            // targetId is the only input, wrapped in NetflixTraceEventTypeTiming as the mutation
            // argument.
            val mutation = FriendRemovalMutation(NetflixTraceEventTypeTiming(targetId))
            val response = client.mutate(mutation)
            // If the response carries errors, dataAssertNoErrors throws an ApolloException, which
            // the catch turns into -7 or -1. A null removeFriend gives -1.
            val data = response.dataAssertNoErrors.removeFriend
                ?: return NetflixResult.withError(-1, "Empty response from server")

            // The result's typename tells success apart from each error type
            return when {
                data.__typename == NetflixTraceEventTypeDataAccess.type.name -> {
                    // The typename says success, but a missing success fragment or a null playerId
                    // still yields -1.
                    val response2 = data.onNGPFriendship_RemoveFriendSuccess?.playerId
                        ?: return SystemMetricsCollector.error(
                            -1,
                            "Null friends id response from server"
                        )
                    SystemMetricsCollector.success(response2)
                }
                data.__typename == DataAccessEvent.type.name -> {
                    SystemMetricsCollector.error(
                        -6103,
                        data.onNGPFriendship_FriendshipNotFoundError?.description
                    )
                }
                // This type shares -6109 with the else branch, so only the message separates it
                // from an unknown type.
                data.__typename == NetlixAppState.type.name -> {
                    SystemMetricsCollector.error(
                        -6109,
                        data.onNGPFriendship_RemoveFriendError?.description
                    )
                }
                else -> SystemMetricsCollector.error(
                    -6109,
                    "unknown error response from server"
                )
            }
        } catch (e: ApolloException) {
            return NetflixResult.withError(
                if (e is ApolloNetworkException) -7 else -1,
                e.localizedMessage
            )
        }
    }
}
