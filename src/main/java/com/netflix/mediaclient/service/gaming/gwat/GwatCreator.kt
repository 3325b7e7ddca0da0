package com.netflix.mediaclient.service.gaming.gwat

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.api.graphql.request.policy.RequestMode
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.CreateGwatMutation
import com.netflix.nfgsdk.internal.graphql.data.type.GamingWebSocketAccessTokenError
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCreateGamingWebSocketAccessTokenFailure
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCreateGamingWebSocketAccessTokenSuccess
import unnamed.StringLedger
import unnamed.StringVault

/**
 * Runs create GWAT request and provides results
 */
class GwatCreator(
    private val client: GraphQlClient,
    private val operationName: String
) {
    /**
     * Runs create GWAT request and provides results.
     */
    suspend fun createGwat(): GwatResult {
        // Only ApolloException is caught, so any other exception reaches the caller. A transport
        // failure (ApolloNetworkException) maps to NETWORK_ERROR, and every other Apollo error
        // maps to SERVER_ERROR.
        return try {
            val response =
                client.mutate(
                    CreateGwatMutation(
                        operationName
                    ),
                    RequestMode.DEFAULT
                ).data?.createToken()
            when {
                // Covers both a null data payload and a null createToken field.
                response == null -> GwatResult.Failure(
                    StatusCode.UNEXPECTED_RESPONSE,
                    "network response null"
                )
                // The branch is picked by the GraphQL __typename matched against the generated
                // type names. If the typename matches but its fragment is null, the result is
                // SERVER_ERROR rather than UNEXPECTED_RESPONSE.
                response.typename() == NGPCreateGamingWebSocketAccessTokenSuccess.type().name -> response.onSuccess()
                    ?.let {
                        GwatResult.Success(
                            it.gwat(),
                            it.nonce()
                        )
                    }
                    ?: GwatResult.Failure(
                        StatusCode.SERVER_ERROR,
                        "response onNGPCreateGamingWebSocketAccessTokenSuccess null"
                    )
                response.typename() == NGPCreateGamingWebSocketAccessTokenFailure.type().name ->
                    response.onFailure()?.let {
                        when (it.errorCode()) {
                            GamingWebSocketAccessTokenError.INVALID_CREDENTIALS -> GwatResult.Failure(
                                StatusCode.WEBSOCKET_GWAT_INVALID_PASSPORT,
                                "gwat request with invalid credentials"
                            )
                            GamingWebSocketAccessTokenError.SERVER_FAILURE -> GwatResult.Failure(
                                StatusCode.SERVER_ERROR,
                                "gwat failure at server"
                            )
                            GamingWebSocketAccessTokenError.CREATION_FAILURE -> GwatResult.Failure(
                                StatusCode.WEBSOCKET_GWAT_FAILED_TO_CREATE,
                                "gwat creation failure"
                            )
                            else -> GwatResult.Failure(
                                StatusCode.UNEXPECTED_RESPONSE,
                                StringVault.decode(10565) + it.errorCode()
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
            val code = if (ex is ApolloNetworkException) {
                StatusCode.NETWORK_ERROR
            } else {
                StatusCode.SERVER_ERROR
            }
            GwatResult.Failure(
                code,
                StringLedger.decode(10570) + ex.message
            )
        }
    }
}
