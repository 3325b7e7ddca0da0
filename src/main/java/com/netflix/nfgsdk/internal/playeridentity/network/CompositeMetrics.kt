/*
 * Sends a mutation that resets the current profile's preferred game language and wraps the outcome
 * in a NetflixResult. fetchResult first requires a current profile, then runs the mutation held in
 * chargingHelper through the user agent's GraphQL client and branches on the returned typename.
 * One typename yields the language as data, another yields code -1 with the server's description.
 * Apollo failures become error results rather than thrown exceptions.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation as StringValueMutation
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationAcknowledged
import com.netflix.nfgsdk.internal.graphql.data.type.SystemPerformanceTraceReported
import unnamed.StringTable2
import unnamed.StringTable8
import unnamed.StringTableAdapterB

internal class CompositeMetrics(
    private val userAgent: UserAgent,
) {
    companion object

    /**
     * Built once with no arguments and reused on every call.
     */
    @JvmField
    var chargingHelper: StringValueMutation =
        StringValueMutation()


    suspend fun fetchResult(): NetflixResult<String> {
        val prefix = StringTableAdapterB.decodeString(5842)
        val log = StringTable8.decodeString(14751)
        try {
            // With no current profile no request is sent and the result is code -3.
            if (userAgent.getCurrentProfile() == null) {
                return NetflixResult.withError(-3)
            }
            val response = userAgent.getGraphQLClient()
                .mutate(chargingHelper)
            // dataAssertNoErrors throws an ApolloException on GraphQL errors or missing data,
            // which the catch turns into an error result.
            val result = response.dataAssertNoErrors.ngpPlayerResetPreferredLanguage
            return when (result?.__typename) {
                SystemPerformanceTraceReported.type.name -> {
                    // Assumes the success fragment is filled whenever this typename matches.
                    val profile = result!!.onNGPPlayer_ResetPreferredLanguageSuccess!!
                    NetflixResult.withData(profile.preferredLanguageForGame)
                }

                PushNotificationAcknowledged.type.name -> {
                    // The description may be null, giving code -1 with no message.
                    NetflixResult.withError(-1, result!!.onNGPPlayer_ResetPreferredLanguageError?.description)
                }

                else -> {
                    // A null result also lands here, so its typename is logged as null.
                    Log.w(
                        log,
                        prefix + result?.__typename + " returned"
                    )
                    NetflixResult.withError(
                        -1,
                        "Couldn't parse response from server")
                }
            }
        } catch (e: ApolloException) {
            // Network failures map to -7, every other Apollo failure to -1.
            val errorType = when (e) {
                is ApolloNetworkException -> -7
                else -> -1
            }
            Log.e(log, e, StringTable2.decodeString2(14759))
            return NetflixResult.withError(errorType, e.localizedMessage)
        }
    }
}
