package com.netflix.games.social.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.FriendRequestMutation
import com.netflix.nfgsdk.internal.graphql.data.type.CommandValue
import com.netflix.nfgsdk.internal.graphql.data.type.Data
import com.netflix.nfgsdk.internal.graphql.data.type.FriendRequestSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind
import com.netflix.nfgsdk.internal.graphql.data.type.PlatformPlatformImpl
import com.netflix.nfgsdk.internal.graphql.data.type.RequestBlockedError
import com.netflix.nfgsdk.internal.graphql.data.type.RequestRejectedError

/**
 * Sends one friend request to targetId per call. Apollo failures come back as a NetflixResult
 * error; other exceptions propagate to the caller.
 */
class FriendRequestOperation(private val client: GraphQLClient, private val targetId: String) {

    suspend fun execute(): NetflixResult<SocialOperationResult> {
        try {
            val mutation = FriendRequestMutation(PlatformPlatformImpl(targetId))
            val response = client.executeMutation(mutation)
            // dataAssertNoErrors throws when the response has GraphQL errors or no data, so those
            // cases reach the catch below. A null result field gives -1 instead.
            val data = response.dataAssertNoErrors.result()
                ?: return NetflixResult.withError(-1, "Empty response from server")

            // The result's typename tells success apart from each error type
            return when {
                data.typename() == FriendRequestSuccess.type().name -> {
                    // A success without a friends id is reported as error -1, never as a success
                    // with null.
                    val id = data.success()?.friendsId() ?: return SystemMetricsCollector.error(
                        -1,
                        "Null friends id response from server"
                    )
                    SystemMetricsCollector.success(id)
                }
                data.typename() == InputKind.type().name -> {
                    SystemMetricsCollector.error(-6101, data.inputError()?.message())
                }
                data.typename() == Data.type().name -> {
                    SystemMetricsCollector.error(-6105, data.inputError()?.message())
                }
                data.typename() == CommandValue.type().name -> {
                    SystemMetricsCollector.error(-6106, data.commandError()?.message())
                }
                data.typename() == RequestRejectedError.type().name -> {
                    SystemMetricsCollector.error(-6111, data.rejectedError()?.message())
                }
                data.typename() == RequestBlockedError.type().name -> {
                    SystemMetricsCollector.error(-6112, data.blockedError()?.message())
                }
                else -> SystemMetricsCollector.error(-6106, "unknown error response from server")
            }
        } catch (e: ApolloException) {
            // Network failures map to -7; every other Apollo failure maps to -1, carrying the
            // exception's message.
            return NetflixResult.withError(
                if (e is ApolloNetworkException) -7 else -1,
                e.localizedMessage
            )
        }
    }
}
