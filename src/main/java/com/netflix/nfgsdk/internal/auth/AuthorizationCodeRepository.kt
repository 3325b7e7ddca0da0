/*
 * Runs the authorization code mutation through the GraphQL client and turns its response into a
 * NetflixResult that holds the code string. A non-null code on the success branch is the only
 * success. The error branch, an unmatched response, a null code and any thrown exception are each
 * reported to the failure reporter and returned as an error result. Coroutine cancellation is
 * rethrown rather than converted.
 */
package com.netflix.nfgsdk.internal.auth

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.AuthorizationFailureReporter
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation as AuthorizationCodeMutation
import kotlin.coroutines.cancellation.CancellationException

class AuthorizationCodeRepository(private val client: GraphQLClient,
                     private val failureReporter: AuthorizationFailureReporter) {

    /**
     * Public and mutable, so callers may swap in another mutation; each fetch sends whatever
     * instance is set at call time.
     */
    var mutation: AuthorizationCodeMutation = AuthorizationCodeMutation()


    suspend fun fetchAuthorizationCode(): NetflixResult<String> {
        return try {
            val response =
                client.mutate(mutation).dataAssertNoErrors.ngpVendPlayerAuthorizationCode

            // The success branch is set only for the success type name (the response adapter reads it)
            if (response.onNGPVendPlayerAuthorizationCodeSuccess != null) {
                return NetflixResult.withData(response.onNGPVendPlayerAuthorizationCodeSuccess.code
                    ?: run {
                        // A success branch without a code still counts as a failure, reported with
                        // -1 and no stack trace.
                        failureReporter.reportFailure(-1, null)
                        return NetflixResult.withError(
                            -1,
                            "Null authorization code"
                        )
                    })
            }

            // "Invalid response" covers a response where neither the success nor the error branch
            // matched.
            val errorMessage = response.onNGPVendPlayerAuthorizationCodeError?.description ?: "Invalid response"
            failureReporter.reportFailure(-1, null)
            NetflixResult.withError(-1, errorMessage)

        } catch (e: CancellationException) {
            // CancellationException is an Exception, so this catch must come first or cancellation
            // would be swallowed into an error result.
            throw e
        } catch (e: Exception) {
            // Network failures map to -7; anything else, including errors thrown by
            // dataAssertNoErrors, maps to -1.
            val errorCode = if (e is ApolloNetworkException) {
                -7
            } else {
                -1
            }

            failureReporter.reportFailure(errorCode, e.stackTraceToString())
            NetflixResult.withError(errorCode, e.message)
        }
    }

    companion object
}
