/*
 * Sends a request to set the player's handle through the GraphQL service and turns the reply into
 * a Result with a SetHandleStatus. send runs the prebuilt request through GraphQLClient with the
 * client taken from userAgent, then maps __typename to Success, Rejected, Invalid, NotAllowed or
 * UnknownType. An ApolloException becomes a NetworkError, ServerUnavailableError or GenericError
 * Result. Any other exception propagates to the caller.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.SetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.SetHandleInvalid
import com.netflix.nfgsdk.internal.graphql.data.type.SetHandleNotAllowed
import com.netflix.nfgsdk.internal.graphql.data.type.SetHandleRejected
import com.netflix.nfgsdk.internal.graphql.data.type.SetHandleSuccess
import com.netflix.nfgsdk.internal.playeridentity.SetHandleStatus
import unnamed.StringTable6
import unnamed.StringTable9
import unnamed.StringTableAdapterD

class SetHandleRequest(
    private val userAgent: UserAgent,
    @JvmField var handle: String
) {
    /**
     * handle is filled only for Success. alert is filled only for Rejected, Invalid and
     * NotAllowed. Both are null for UnknownType and every caught failure.
     */
    data class Result(
        val status: SetHandleStatus,
        val handle: SetHandleMutation.Handle?,
        val alert: AlertFields?,
    )

    companion object

    /**
     * The mutation is built once, from handle's value at construction. Assigning handle later does
     * not change what send sends unless request is reassigned as well.
     */
    @JvmField
    var request: SetHandleMutation = SetHandleMutation(handle)

    @Suppress("UNCHECKED_CAST")
    suspend fun send(): Result {
        val TAG = StringTable9.decodeString(14826)
        // This is kept outside try so the catch block can read response.errors. It stays null if
        // execute throws before returning.
        var response: ApolloResponse<SetHandleMutation.Data>? = null

        try {
            val metrics = userAgent.getGraphQLClient()

            val input = request as Mutation<SetHandleMutation.Data> // unchecked cast

            response = GraphQLClient.execute<SetHandleMutation.Data>(
                serviceProvider = metrics,
                input = input,
            )
            val validData = response.dataAssertNoErrors // Throws ApolloException if there are any errors

            // A null setHandle gives a null __typename and ends in the UnknownType branch.
            val setResult = validData.setHandle
            when (setResult?.__typename) {
                SetHandleSuccess.type.name -> return Result(
                    status = SetHandleStatus.Success,
                    handle = setResult?.onSetHandleSuccess?.handle,
                    alert = null,
                )

                SetHandleRejected.type.name -> return Result(
                    status = SetHandleStatus.Rejected,
                    handle = null,
                    alert = setResult?.onSetHandleRejected?.alert?.alertFields,
                )

                SetHandleInvalid.type.name -> return Result(
                    status = SetHandleStatus.Invalid,
                    handle = null,
                    alert = setResult?.onSetHandleInvalid?.alert?.alertFields,
                )

                SetHandleNotAllowed.type.name -> return Result(
                    status = SetHandleStatus.NotAllowed,
                    handle = null,
                    alert = setResult?.onSetHandleNotAllowed?.alert?.alertFields,
                )

                else -> {
                    Log.e(TAG, "Unknown typename: ${setResult?.__typename}")
                    return Result(
                        status = SetHandleStatus.UnknownType,
                        handle = null,
                        alert = null,
                    )
                }
            }
        } catch (ex: ApolloException) {

            // Only ApolloException reaches this block. Other exceptions, coroutine cancellation
            // included, leave send unhandled.
            val msg = ex.localizedMessage
            Log.e(TAG, "${StringTable6.decodeString(5605)}$msg")

            var status = SetHandleStatus.GenericError
            // A network failure wins outright. Otherwise the server's errors decide between
            // ServerUnavailableError and the GenericError default.
            if (ex is ApolloNetworkException) {
                status = SetHandleStatus.NetworkError
            } else {
                val binaryData = response?.errors
                if (binaryData != null && binaryData.isNotEmpty()) {
                    // an error carrying the matching extension marks the server as unavailable
                    if (binaryData.firstOrNull {
                            // One error whose extension value matches is enough. Errors with null
                            // extensions never match.
                            it.extensions?.get(StringTable9.decodeString2(4171)) == StringTableAdapterD.decodeLabel(5607)
                        } != null) {
                        status = SetHandleStatus.ServerUnavailableError
                    }
                }
            }

            // Failures carry neither a handle nor an alert, so status is the only signal of what
            // went wrong.
            return Result(
                status = status,
                handle = null,
                alert = null,
            )
        }
    }
}
