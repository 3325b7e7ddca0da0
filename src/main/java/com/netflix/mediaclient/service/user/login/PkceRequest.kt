/*
 * Requests an OAuth2 PKCE initialization through the GraphQL client and turns the outcome into a
 * PkceResult holding a status code plus the code challenge, state and authorization URL. fetch()
 * sends the mutation held in query, tagged with the instance's requestId, then reads the outcome.
 * A thrown exception or an incomplete outcome both end in logFailure, which writes to the Android
 * log and emits a SignedInFailedWithErrors event tagged with that same requestId. Exceptions
 * raised while sending or reading come back as results with a non-OK status instead of being
 * thrown.
 */
package com.netflix.mediaclient.service.user.login

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation as PkceMutation
import java.util.UUID
import unnamed.StringTable3
import unnamed.StringTableAdapterC

/**
 * Wrapper around the graphql [PkceMutation] request that uses
 * the client for the request dispatch.
 * It has access to the logger for diagnosing the result.
 */
class PkceRequest(
    private val graphQlClient: GraphQlClient,
    private val logger: ClLogger,
    private val requestId: String = UUID.randomUUID().toString(),
) {
    /**
     * Public and mutable, so a caller can swap the mutation; fetch() reads whatever is set at call
     * time.
     */
    @JvmField
    var query: PkceMutation = PkceMutation()

    /**
     * With OK, state and authorizationUrl are both non-null but codeChallenge may still be null;
     * after a caught exception all three are null.
     */
    data class PkceResult(
        val statusCode: StatusCode,
        @JvmField val codeChallenge: String?,
        @JvmField val state: String?,
        val authorizationUrl: String?
    )

    /**
     * Adds requestID=<requestId> to the event so the failure can be matched to the request that
     * fetch() sent under the same id.
     */
    private fun logFailure(statusCode: StatusCode, e: Exception) {
        Log.e(StringTable3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(12941), e, statusCode.toString())
        logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    statusCode.name,
                    statusCode.getValue().toString(),
                    true,
                    Log.stackTraceString(e),
                    arrayOf("requestID=${requestId}")
                ),
                AuthType.oAuth2
            )
        )
    }

    /**
     * Only ApolloNetworkException maps to NETWORK_ERROR. Any other exception, including one raised
     * while reading a received response, maps to INTERNAL_ERROR.
     */
    private fun handleFailure(e: Exception): PkceResult {
        val statusCode = when (e) {
            // probably bad network
            is ApolloNetworkException -> StatusCode.NETWORK_ERROR
            else -> StatusCode.INTERNAL_ERROR
        }
        logFailure(statusCode, e)
        return PkceResult(
            statusCode = statusCode,
            codeChallenge = null,
            state = null,
            authorizationUrl = null
        )
    }
    suspend fun fetch(): PkceResult {
        val response = try {
            graphQlClient.mutate(
                query,
                requestUuid = requestId
            )
        } catch (ex: Exception) {
            return handleFailure(ex)
        }
        return try {
            // Apollo's dataAssertNoErrors throws when the response carries errors or no data, so
            // those responses reach the catch below and become INTERNAL_ERROR.
            val v = response.dataAssertNoErrors.oAuth2PKCEInit
                .onOAuth2PKCEInitOutcome
            // Only state and authorize_url are required for success; a missing codeChallenge does
            // not fail the request.
            if (v.state != null && v.authorize_url != null) {
                PkceResult(
                    statusCode = StatusCode.OK,
                    codeChallenge = v.codeChallenge,
                    state = v.state,
                    authorizationUrl = v.authorize_url
                )
            } else {
                // Keeps the partial values in the result, and the logged exception message appends
                // the result's toString so the missing field is visible.
                PkceResult(
                    statusCode = StatusCode.INTERNAL_ERROR,
                    codeChallenge = v.codeChallenge,
                    state = v.state,
                    authorizationUrl = v.authorize_url
                ).also { r ->
                    logFailure(
                        r.statusCode,
                        IllegalStateException("${StringTableAdapterC.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(
                            12942)}$r")
                    )
                }
            }
        } catch (e: Exception) {
            handleFailure(e)
        }
    }

    companion object
}
