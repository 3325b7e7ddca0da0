package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.StringValueMutation
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationAcknowledged
import com.netflix.nfgsdk.internal.graphql.data.type.SystemPerformanceTraceReported
import unnamed.StringTable2
import unnamed.StringTable8
import unnamed.StringTableAdapterB

internal class CompositeMetrics(
    private val userAgent: UserAgent,
) {
    companion object

    @JvmField
    var chargingHelper: StringValueMutation =
        StringValueMutation()


    /**
     * Returns the string value on success, error -3 when no profile is active, -7 on network
     * failure and -1 otherwise.
     */
    suspend fun fetchResult(): NetflixResult<String> {
        val prefix = StringTableAdapterB.decodeString(5842)
        val log = StringTable8.decodeString(14751)
        try {
            // Checked before any request, so no mutation is sent without a current profile.
            if (userAgent.currentProfile == null) {
                return NetflixResult.withError(-3)
            }
            val response = userAgent.graphQLClient
                .mutate(chargingHelper)
            // Throws ApolloException on GraphQL errors or missing data, handled by the catch
            // below.
            val result = response.dataAssertNoErrors().result
            return when (result?.typename) {
                SystemPerformanceTraceReported.type.name -> {
                    // Relies on the matching fragment being present whenever this typename is
                    // returned.
                    val profile = result!!.onSystemPerformanceTraceReported!!
                    NetflixResult.withData(profile.value)
                }

                PushNotificationAcknowledged.type.name -> {
                    // The message may be null when the fragment is absent.
                    NetflixResult.withError(-1, result!!.onPushNotificationAcknowledged?.message)
                }

                else -> {
                    Log.log(
                        log,
                        prefix + result?.typename + " returned"
                    )
                    NetflixResult.withError(
                        -1,
                        "Couldn't parse response from server")
                }
            }
        } catch (e: ApolloException) {
            val errorType = when (e) {
                is ApolloNetworkException -> -7
                else -> -1
            }
            Log.logException(log, e, StringTable2.decodeString2(14759))
            return NetflixResult.withError(errorType, e.localizedMessage)
        }
    }
}
