/*
 * Obtains a token by running a GraphQL token mutation and returns the outcome as a Result that
 * pairs the token with a status, never by throwing, except for cancellation. On failure the
 * exception is logged, mapped to a network or token-request status, and reported as an identity
 * error event before a Result with a null token is returned.
 */
package com.netflix.mediaclient.service.user.requests

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.mobile.Error
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.TokenMutation
import kotlin.coroutines.cancellation.CancellationException
import unnamed.StringTable7

class CreateSsoTokenRequest(private val apolloClient: GraphQLClient) {
    /**
     * Suspends on the mutation, so callers must be in a coroutine; they should test status,
     * because the token is null on every failure path.
     */
    suspend fun fetchMetric(): Result {
        return try {
            val tokenMutation = TokenMutation()
            val rawResult = apolloClient.mutate(tokenMutation)
            // In Apollo, dataAssertNoErrors throws when the response has GraphQL errors or no
            // data, so those responses reach the generic catch below and become
            // TOKEN_REQUEST_FAILED.
            return Result(rawResult.dataAssertNoErrors.token, StatusConstants.OK)

        } catch (e: CancellationException) {
            // Rethrown first so that the broader Exception catch cannot turn coroutine
            // cancellation into an ordinary failed Result.
            throw e
        } catch (e: Exception) {
            // localizedMessage can be null, and an empty string is logged in its place.
            val msg = e.localizedMessage ?: ""

            Log.w(
                StringTable7.decodeText(13175),
                msg,
                e
            )

            // Network failures keep their own status code, everything else maps to a generic failure
            val rawStatus: Status = if (e is ApolloNetworkException) {
                NetflixStatus(StatusCode.NETWORK_ERROR)
            } else {
                StatusConstants.TOKEN_REQUEST_FAILED
            }

            // The status code's name and its numeric value, as a string, identify the failure in
            // the analytics event.
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.identity,
                    Error(
                        rawStatus.statusCode.name,
                        rawStatus.statusCode.value.toString(),
                        false,
                        null
                    )
                )
            )
            return Result(null, rawStatus)
        }
    }

    data class Result(val token: String?, val status: Status)
}
