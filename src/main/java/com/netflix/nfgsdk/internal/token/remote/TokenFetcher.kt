/*
 * Requests an auto-login token through a GraphQL mutation and turns the outcome into a PutResult.
 * A non-blank token yields SUCCESS, and a null or blank one yields EMPTY_TOKEN. Apollo exceptions
 * are logged and mapped to a status with a null token: NETWORK_ERROR for network failures,
 * KNOWN_ERROR when a response error carries the expected extension value, and FAILURE otherwise.
 */
package com.netflix.nfgsdk.internal.token.remote

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation as TokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope as TokenInput
import com.netflix.nfgsdk.internal.token.TokenStatus

import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

class TokenFetcher internal constructor(
    private val userAgent: UserAgent,
    input: TokenInput,
) {
    /**
     * Built once from the scope input; being a public var, it can be swapped before submit() is
     * called.
     */
    @JvmField
    var mutation: TokenMutation = TokenMutation(input)

    data class PutResult(
        val status: TokenStatus,
        val token: String?,
    ) {
        override fun toString(): String = "Result(status=$status, token=$token)"
    }

    suspend fun submit(): PutResult {
        var res: ApolloResponse<TokenMutation.Data>? = null
        // The try block returns on success, so the code below runs only after an ApolloException.
        // res lives outside the try so that the mapping can still inspect a response that arrived.
        // Other exception types propagate to the caller.
        val e = try {
            val client = userAgent.getGraphQLClient()
            res = client.mutate(mutation)
            // dataAssertNoErrors throws when the response has errors or no data, which sends such
            // responses to the catch.
            val token = res.dataAssertNoErrors.createAutoLoginToken
            return if (!token.isNullOrBlank()) {
                PutResult(TokenStatus.SUCCESS, token)
            } else {
                PutResult(TokenStatus.EMPTY_TOKEN, null)
            }
        } catch (e: ApolloException) {
            e
        }
        Log.error(StringTableAdapterE.lookupLabel(5606), StringTable7.decodeString2(5605) + (e.localizedMessage))
        val status = when (e) {
            is ApolloNetworkException -> TokenStatus.NETWORK_ERROR
            else -> if (res?.errors?.isNotEmpty() == true) {
                // Any single matching error is enough: with two errors where only the second has
                // the expected extension value, the result is KNOWN_ERROR.
                val hasKnownError = res?.errors?.firstOrNull {
                    it.extensions?.get(StringTableAdapterF.lookupLabel(4171)) == StringTable9.decodeString2(5607)
                } != null
                if (hasKnownError) TokenStatus.KNOWN_ERROR
                else TokenStatus.FAILURE
            } else {
                TokenStatus.FAILURE
            }
        }
        return PutResult(status, null)
    }

    companion object
}
