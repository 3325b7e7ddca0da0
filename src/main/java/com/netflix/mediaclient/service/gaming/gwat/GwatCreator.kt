/*
 * Requests a gaming websocket access token through a GraphQL mutation, sending the MSL master
 * token as its argument, and turns every outcome into a GwatResult. The response is sorted by its
 * __typename. One type name yields Success with the token and nonce. Another is mapped by failure
 * reason to a StatusCode, and any other name gives UNEXPECTED_RESPONSE. Apollo exceptions are
 * caught and reported as Failure, so createGwat returns a result for them instead of throwing.
 */
package com.netflix.mediaclient.service.gaming.gwat

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.network.request.priority.RequestPriority
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.WebsocketAccessTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.CreateGamingWebSocketAccessTokenReason
import com.netflix.nfgsdk.internal.graphql.data.type.DebugObject
import com.netflix.nfgsdk.internal.graphql.data.type.resetSequence
import unnamed.StringLedger
import unnamed.StringVault

/**
 * Runs create GWAT request and provides results
 */
class GwatCreator(
    private val client: GraphQlClient,
    private val mslMasterTokenCbor: String
) {
    /**
     * Runs create GWAT request and provides results.
     */
    suspend fun createGwat(): GwatResult {
        // Only ApolloException is caught here; any other exception thrown by mutate still reaches
        // the caller.
        return try {
            val response =
                client.mutate(
                    WebsocketAccessTokenMutation(
                        mslMasterTokenCbor
                    ),
                    RequestPriority.NORMAL
                ).data?.ngpCreateGamingWebSocketAccessToken
            when {
                // Covers a null data payload (the field itself is non-null).
                response == null -> GwatResult.Failure(
                    StatusCode.UNEXPECTED_RESPONSE,
                    "network response null"
                )
                // When the type name matches DebugObject.debugObject.name, the success fragment is
                // read; if that fragment is null the result is SERVER_ERROR rather than a crash.
                response.__typename == DebugObject.debugObject.name -> response.onNGPCreateGamingWebSocketAccessTokenSuccess
                    ?.let {
                        GwatResult.Success(
                            it.gamingWebSocketAccessToken,
                            it.nonceB64
                        )
                    }
                    ?: GwatResult.Failure(
                        StatusCode.SERVER_ERROR,
                        "response onNGPCreateGamingWebSocketAccessTokenSuccess null"
                    )
                // When the type name matches resetSequence.CompositeMetrics().name, the failure
                // fragment's reason picks the status code; a null fragment gives SERVER_ERROR.
                response.__typename == resetSequence.CompositeMetrics().name ->
                    response.onNGPCreateGamingWebSocketAccessTokenFailure?.let {
                        // Three known reasons get their own status codes; any other reason value
                        // falls to UNEXPECTED_RESPONSE with the reason appended to the message.
                        when (it.reason) {
                            CreateGamingWebSocketAccessTokenReason.PASSPORT_INVALID -> GwatResult.Failure(
                                StatusCode.WEBSOCKET_GWAT_INVALID_PASSPORT,
                                "gwat request with invalid credentials"
                            )
                            CreateGamingWebSocketAccessTokenReason.UNEXPECTED_INTERNAL_FAILURE -> GwatResult.Failure(
                                StatusCode.SERVER_ERROR,
                                "gwat failure at server"
                            )
                            CreateGamingWebSocketAccessTokenReason.FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN -> GwatResult.Failure(
                                StatusCode.WEBSOCKET_GWAT_FAILED_TO_CREATE,
                                "gwat creation failure"
                            )
                            else -> GwatResult.Failure(
                                StatusCode.UNEXPECTED_RESPONSE,
                                StringVault.decode(10565) + it.reason
                            )
                        }
                    } ?: GwatResult.Failure(
                        StatusCode.SERVER_ERROR,
                        "response onNGPCreateGamingWebSocketAccessTokenFailure null"
                    )
                else -> GwatResult.Failure(
                    StatusCode.UNEXPECTED_RESPONSE,
                    "GraphQl response unknown type"
                )
            }
        } catch (ex: ApolloException) {
            // Transport failures, raised as ApolloNetworkException, map to NETWORK_ERROR; every
            // other ApolloException maps to SERVER_ERROR.
            val code = if (ex is ApolloNetworkException) {
                StatusCode.NETWORK_ERROR
            } else {
                StatusCode.SERVER_ERROR
            }
            // The exception message is appended to a fixed prefix; a null message shows up as the
            // text null, because Kotlin string concatenation renders null that way.
            GwatResult.Failure(
                code,
                StringLedger.decode(10570) + ex.message
            )
        }
    }
}
