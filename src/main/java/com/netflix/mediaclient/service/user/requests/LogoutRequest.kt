/*
 * Sends the logout GraphQL mutation and reduces its outcome to a Status. execute switches to the
 * IO dispatcher, runs the mutation with user tokens, and hands the typed result to resolveStatus,
 * which chooses by the result's __typename. Thrown errors are mapped to a code and routed through
 * reportError. Failure paths that emit an analytics event go through logErrorEvent, which records
 * an ErrorOccurred with the status code and the current gameplay session id.
 */
package com.netflix.mediaclient.service.user.requests

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation as LogoutMutation
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceLocale
import com.netflix.nfgsdk.internal.graphql.data.type.PerformanceTrace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.StringTable1
import unnamed.StringTableAdapterE

class LogoutRequest(private val client: GraphQLClient) {
    /**
     * One mutation instance is built per request object and reused by every execute call.
     */
    private val processor = LogoutMutation()

    suspend fun execute(): Status {
        return withContext(Dispatchers.IO) {
            try {
                // dataAssertNoErrors throws when the response carries GraphQL errors or no data,
                // so those cases end up in the catch below rather than in resolveStatus.
                val response = client.mutate(processor, addUserTokens = true)
                resolveStatus(response.dataAssertNoErrors.ngpLogout)
            } catch (e: Throwable) {
                val message = StringTableAdapterE.lookup(5605) + e.localizedMessage
                Log.e(StringTable1.read(12944), message)
                // Network-level Apollo failures keep a distinct code; every other throwable,
                // including GraphQL errors, becomes LOGOUT_FAILED.
                val code = if (e is ApolloNetworkException) {
                    StatusCode.NET_GENERAL_NETWORK_ERROR
                } else {
                    StatusCode.LOGOUT_FAILED
                }
                reportError(NetflixStatus(code))
            }
        }
    }

    /**
     * Logs an ErrorOccurred event for the status and returns that same status unchanged, letting
     * execute's catch block report and return in one expression.
     */
    fun reportError(status: Status): Status {
        logErrorEvent(status)
        return status
    }

    // Picks the status from the type name of the logout result.
    private fun resolveStatus(metric: LogoutMutation.NgpLogout?): Status {
        val status = when (metric?.__typename) {
            PerformanceTrace.type().name -> {
                Log.d(
                    StringTable1.text(12944),
                    "Logout successful with message: " + metric?.onNGPLogoutSuccess?.message
                )
                CommonStatus.OK
            }
            DeviceLocale.type.name -> {
                Log.e(
                    StringTable1.text(12944),
                    "Logout failed: %s",
                    metric?.onNGPLogoutFailure?.reason
                )
                // Only this branch records an error event; an unknown type name below also yields
                // LOGOUT_FAILED but sends none.
                CommonStatus.LOGOUT_FAILED.also { logErrorEvent(it) }
            }
            else -> {
                Log.e(
                    StringTable1.text(12944),
                    "Login failed: unknown return type: " + metric?.__typename
                )
                CommonStatus.LOGOUT_FAILED
            }
        }

        return status ?: CommonStatus.LOGOUT_FAILED
    }

    companion object {
        private fun logErrorEvent(status: Status) {
            // The code's numeric value, as text, and its name fill the first two ErrorDetails
            // fields; for LOGOUT_FAILED the name field is the text LOGOUT_FAILED.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    null,
                    ErrorType.identity,
                    ErrorDetails(
                        status.statusCode.value.toString(),
                        status.statusCode.name,
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    null
                )
            )
        }
    }
}
