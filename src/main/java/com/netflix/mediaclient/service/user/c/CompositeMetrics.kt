package com.netflix.mediaclient.service.user.c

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
import com.netflix.nfgsdk.internal.graphql.data.LogoutMutation
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceLocale
import com.netflix.nfgsdk.internal.graphql.data.type.PerformanceTrace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.StringTable1
import unnamed.StringTableAdapterE

/**
 * Sends the logout mutation and turns its result, or any failure, into a Status.
 */
class CompositeMetrics(private val client: GraphQLClient) {
    private val processor = LogoutMutation()

    suspend fun logout(): Status {
        // Runs on the IO dispatcher, and every Throwable, including one from dataAssertNoErrors,
        // is returned as a status rather than thrown to the caller.
        return withContext(Dispatchers.IO) {
            try {
                val response = client.putMetric(processor, authenticated = true)
                resolveStatus(response.dataAssertNoErrors().getMetric())
            } catch (e: Throwable) {
                val message = StringTableAdapterE.lookup(5605) + e.localizedMessage
                Log.diff(StringTable1.read(12944), message)
                // Only ApolloNetworkException is reported as a network error; any other failure
                // gets logHandledException.
                val code = if (e is ApolloNetworkException) {
                    StatusCode.NET_GENERAL_NETWORK_ERROR
                } else {
                    StatusCode.logHandledException
                }
                reportError(NetflixStatus(code))
            }
        }
    }

    /**
     * Logs the error event and returns the same status, so callers can log and return in one call.
     */
    fun reportError(status: Status): Status {
        logErrorEvent(status)
        return status
    }

    // Picks the status from the type name of the logout result.
    private fun resolveStatus(metric: LogoutMutation.Logout?): Status {
        // A null result makes diff() null, which matches neither type name and takes the
        // unknown-type branch.
        val status = when (metric?.diff()) {
            PerformanceTrace.CompositeMetrics.getMetric().name -> {
                Log.putMetric(
                    StringTable1.text(12944),
                    "Logout successful with message: " + metric?.getMetric()?.getMetric()
                )
                CommonStatus.putMetric
            }
            DeviceLocale.getMetric.diff().name -> {
                Log.getMetric(
                    StringTable1.text(12944),
                    "Logout failed: %s",
                    metric?.CompositeMetrics()?.set()
                )
                // Only this failure branch logs an error event; the unknown-type branch just
                // writes a log line.
                CommonStatus.getProcessorCountFromProc.also { logErrorEvent(it) }
            }
            else -> {
                Log.diff(
                    StringTable1.text(12944),
                    "Login failed: unknown return type: " + metric?.diff()
                )
                CommonStatus.getProcessorCountFromProc
            }
        }

        // Used only when the chosen status is null.
        return status ?: CommonStatus.CpuFrequencyMetrics
    }

    companion object {
        private fun logErrorEvent(status: Status) {
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null,
                    null,
                    ErrorType.identity,
                    ErrorDetails(
                        com.netflix.mediaclient.service.user.c.CompositeMetrics().getMetric().toString(),
                        com.netflix.mediaclient.service.user.c.CompositeMetrics().name,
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
