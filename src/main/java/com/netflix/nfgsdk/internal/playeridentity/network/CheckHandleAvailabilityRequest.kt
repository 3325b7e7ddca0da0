/*
 * Asks the GraphQL service whether a handle can be taken and turns the answer into a Result
 * holding a HandleAvailability and an optional alert. The query is built once from the constructor
 * handle. checkAvailability sends it through the user agent's GraphQL client and branches on the
 * typename of the result field. Apollo failures are caught and mapped to error statuses, so a
 * caller gets a Result rather than an ApolloException.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CheckHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.UpiHandleAvailableType
import com.netflix.nfgsdk.internal.graphql.data.type.UpiHandleUnavailableErrorType
import com.netflix.nfgsdk.internal.playeridentity.HandleAvailability
import unnamed.StringTable6
import unnamed.StringTable9
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterF

class CheckHandleAvailabilityRequest(
    private val userAgent: UserAgent,
    private val handle: String,
) {
    data class Result(val status: HandleAvailability, val alert: AlertFields?)



    /**
     * Built from the constructor handle; replacing this field changes what checkAvailability
     * sends.
     */
    @JvmField
    var proxyHelper: CheckHandleAvailabilityQuery = CheckHandleAvailabilityQuery(
        handle)

    companion object {}

    suspend fun checkAvailability(): Result {
        val log = StringTable9.decodeString(14825)
        // Kept outside the try so the catch can inspect GraphQL errors; it stays null when the
        // query call itself throws.
        var apolloResponse: ApolloResponse<CheckHandleAvailabilityQuery.Data>? = null
        try {
            val response =
                userAgent.getGraphQLClient().query(proxyHelper)
            apolloResponse = response
            // dataAssertNoErrors throws an ApolloException when the response has errors or no
            // data, sending such responses to the catch with apolloResponse already set.
            val data = response.dataAssertNoErrors
            // A null result gives a null typename, which matches neither branch and ends in
            // UnexpectedResponse.
            val result = data.result?.typename
            return when (result) {
                UpiHandleAvailableType.type.name -> Result(HandleAvailability.Available, null)
                UpiHandleUnavailableErrorType.type.name -> {
                    // Any missing link in the alert chain leaves the alert null while the status
                    // stays Unavailable.
                    Result(HandleAvailability.Unavailable, data.result?.onUPIHandleUnavailableError?.alert?.alertFields)
                }

                else -> {
                    Log.w(log, "Unknown typename: $result")
                    Result(HandleAvailability.UnexpectedResponse, null)
                }
            }
        } catch (e: ApolloException) {
            Log.w(log, StringTable6.decodeString(5605) + e.localizedMessage)
            // Network failures get their own status; any other Apollo failure is
            // ServerUnavailableError only if a response arrived with a matching error extension,
            // else GenericError.
            val error = when (e) {
                is ApolloNetworkException -> HandleAvailability.NetworkError
                else -> {
                    // A GraphQL error carrying the matching extension value marks the server as unavailable
                    if (apolloResponse?.errors?.isNotEmpty() == true && apolloResponse?.errors?.any { it.extensions?.get(StringTableAdapterF.decodeString(4171)) == StringTableAdapterC.decodeString(5607) } == true) {
                        HandleAvailability.ServerUnavailableError
                    } else {
                        HandleAvailability.GenericError
                    }
                }
            }
            // Error results never carry an alert.
            return Result(error, null)
        }
    }
}
