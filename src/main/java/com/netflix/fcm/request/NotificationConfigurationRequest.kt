/*
 * Fetches the notification configuration with one GraphQL query and turns the reply into an
 * InternalResult of FirebaseConfig. fetch branches on the result's __typename: a Firebase config
 * is copied into FirebaseConfig. An error type, an unknown type or a thrown exception goes through
 * createFailure, which logs the message and builds the failure.
 */
package com.netflix.fcm.request

import com.apollographql.apollo3.exception.ApolloNetworkException
import kotlin.coroutines.cancellation.CancellationException
import com.netflix.fcm.FirebaseConfig
import com.netflix.games.internal.InternalResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NotificationsConfigurationError
import com.netflix.nfgsdk.internal.graphql.data.type.NotificationsFirebaseConfig

class NotificationConfigurationRequest internal constructor(private val client: GraphQLClient) {
    private val query = NotificationsConfigurationQuery()

    /**
     * Never throws an Exception to the caller except on cancellation; network, GraphQL and parsing problems all come back
     * as a failed InternalResult.
     */
    suspend fun fetch(): InternalResult<FirebaseConfig> {
        return try {
            val response = GraphQLClient.Executor.execute(client, query)
            // GraphQL errors in the response make this throw, so they reach the catch below and
            // come back as INTERNAL_ERROR rather than SERVER_ERROR.
            val data = response.dataAssertNoErrors

            // A null anywhere in this chain gives a null type name, which falls to the else branch
            // with a message ending in "unknown type: null".
            val responseType = data?.notificationsConfiguration?.result?.__typename

            when (responseType) {
                NotificationsFirebaseConfig.type.name -> {
                    // The type name can match while this fragment is still null; that case becomes
                    // an INTERNAL_ERROR failure instead of a success.
                    data.notificationsConfiguration.result.onFirebaseConfig?.let {
                        InternalResult.success(
                            FirebaseConfig(
                                it.registration.id,
                                it.registration.mapping,
                                it.anchor.pattern,
                                it.anchor.screen
                            )
                        )
                    }
                        ?: createFailure(
                            code = StatusCode.INTERNAL_ERROR,
                            message = "NotificationsConfigurationQuery firebase config is null"
                        )
                }
                NotificationsConfigurationError.type.name -> {
                    // When onError is null the message becomes the text "null".
                    createFailure(
                        code = StatusCode.SERVER_ERROR,
                        message = data.notificationsConfiguration.result.onError?.message.toString()
                    )
                }
                else -> {
                    createFailure(
                        code = StatusCode.INTERNAL_ERROR,
                        message = "NotificationsConfigurationQuery returned unknown type: $responseType"
                    )
                }
            }
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation still propagates; catching Exception would
            // otherwise turn a cancelled fetch into a failed result.
            if (e is CancellationException) throw e
            var code = StatusCode.INTERNAL_ERROR
            if (e is ApolloNetworkException) {
                code = StatusCode.NETWORK_ERROR
            }

            // A null exception message becomes the text "null"; the exception itself is only
            // logged and is not kept in the result.
            createFailure(code, e.message.toString(), e)
        }
    }

    companion object {
        @Suppress("SameParameterValue")
        private fun createFailure(
            code: StatusCode,
            message: String,
            exception: Exception? = null
        ): InternalResult<FirebaseConfig> {
            return if (exception != null) {
                Log.error("nf_NotificationConfigurationRequest", exception, message)
                InternalResult.failure(code, message)
            } else {
                Log.error("nf_NotificationConfigurationRequest", message)
                InternalResult.failure(code, message)
            }
        }
    }
}
