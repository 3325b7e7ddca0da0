/*
 * Asks the GraphQL service for a suggested player handle and turns the outcome into a Result with
 * a GenerateHandleStatus. send builds the mutation from the enabled flag, runs it through
 * GraphQLClient with the client taken from userAgent, and maps the response's __typename to
 * Success, Unavailable, Rejected or UnknownType. Every other failure except cancellation is caught
 * and becomes a GenericError, NetworkError or Unavailable Result, so only a cancelled call throws
 * from send.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.UpiSuggestHandleMutation as GenerateHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ApiBase as GenerateHandleRejected
import com.netflix.nfgsdk.internal.graphql.data.type.ApiEnd as GenerateHandleSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.Presented as GenerateHandleUnavailable
import com.netflix.nfgsdk.internal.playeridentity.GenerateHandleStatus
import kotlin.coroutines.cancellation.CancellationException
import unnamed.StringTable2
import unnamed.StringTable5
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE

/**
 * The constructor values are only read inside send, which builds a fresh mutation each time, so
 * one instance can be sent more than once.
 */
class GenerateHandleRequest(
    private val userAgent: UserAgent,
    private val enabled: Boolean,
    private val name: String,
) {
    /**
     * handle is set only for Success, and retryMs too. errorDescription is null for Success and
     * UnknownType. retryMs defaults to 0, which also stands for a missing wait time.
     */
    data class Result(
        val status: GenerateHandleStatus,
        val handle: String? = null,
        val retryMs: Int = 0,
        val errorDescription: String? = null,
    )

    companion object

    @Suppress("UNCHECKED_CAST")
    suspend fun send(): Result {
        val TAG = StringTable2.decodeString(14769)
        // This is declared outside try so the catch block can read the server's errors. It stays
        // null when execute itself throws, and then only NetworkError or GenericError can be
        // chosen.
        var response: ApolloResponse<GenerateHandleMutation.Data>? = null

        try {
            val request = GenerateHandleMutation(
                prefetch = enabled,
            )

            val metrics = userAgent.getGraphQLClient()

            val input = request as Mutation<GenerateHandleMutation.Data> // unchecked cast

            response = GraphQLClient.execute<GenerateHandleMutation.Data>(
                serviceProvider = metrics,
                input = input,
            )

            val validData = response.dataAssertNoErrors // Throws ApolloException if there are any errors

            // A null result gives a null __typename, which matches no branch and falls through to
            // UnknownType.
            val setResult = validData.ngpPlayer_suggestHandle
            when (setResult?.__typename) {
                // For example, a server value of 30000 for nextAvailableAfterMillis gives retryMs
                // 30000, and a missing value gives 0.
                GenerateHandleSuccess.type.name -> return Result(
                    status = GenerateHandleStatus.Success,
                    handle = setResult?.onNGPPlayer_SuggestedHandle?.handle,
                    retryMs = setResult?.onNGPPlayer_SuggestedHandle?.nextAvailableAfterMillis ?: 0,
                )

                // This branch compares against objectType.name, while the other two compare
                // against type.name.
                GenerateHandleUnavailable.objectType.name -> return Result(
                    status = GenerateHandleStatus.Unavailable,
                    handle = null,
                    retryMs = 0,
                    errorDescription = setResult?.onNGPPlayer_HandleSuggestionsPoolExhaustedError?.message,
                )

                GenerateHandleRejected.type.name -> return Result(
                    status = GenerateHandleStatus.Rejected,
                    handle = null,
                    retryMs = 0,
                    errorDescription = setResult?.onNGPPlayer_SuggestHandleThottledError?.message,
                )

                else -> {
                    Log.e(TAG, "Unknown typename: ${setResult?.__typename}")
                    return Result(
                        status = GenerateHandleStatus.UnknownType,
                        handle = null,
                        retryMs = 0,
                    )
                }
            }
        } catch (ex: Exception) {
            // Rethrowing keeps coroutine cancellation working. Catching it here would turn a
            // cancelled call into an error Result.
            if (ex is CancellationException) throw ex

            // Unlike SetHandleRequest, every Exception other than cancellation is caught here, so
            // any other failure inside try is turned into a Result.
            val msg = ex.localizedMessage
            Log.e(TAG, "${StringTableAdapterE.decodeString(10889)}$msg")

            var status = GenerateHandleStatus.GenericError
            var errText = StringTableAdapterB.decodeString(5583)
            // A network failure takes priority. The errors list is checked only for other
            // exceptions, such as the one thrown by dataAssertNoErrors after response was
            // assigned.
            if (ex is ApolloNetworkException) {
                status = GenerateHandleStatus.NetworkError
                errText = StringTableAdapterB.decodeText(5582)
            } else {
                val binaryData = response?.errors
                if (binaryData != null && binaryData.isNotEmpty()) {
                    // an error carrying the matching extension marks the handle service as unavailable
                    if (binaryData.firstOrNull {
                            // One matching error is enough. An error whose extensions are null
                            // compares as null and does not match.
                            it.extensions?.get(StringTableAdapterB.lookupLabel(4171)) == StringTable5.decodeLabel(5607)
                        } != null) {
                        status = GenerateHandleStatus.Unavailable
                        errText = StringTableAdapterC.decodeString(14791)
                    }
                }
            }

            // All failure paths return a null handle and a retryMs of 0, so callers must branch on
            // status.
            return Result(
                status = status,
                handle = null,
                retryMs = 0,
                errorDescription = errText,
            )
        }
    }

}
