/*
 * Requests a renewed SSO token through a GraphQL mutation on the IO dispatcher and returns a
 * Result pairing the token with a Status. fetchToken runs the mutation and hands the reply data to
 * toResult. toResult branches on __typename: a FetchDirection reply gives the token with OK, a
 * LeaderboardEntry reply gives a status mapped from the reason code, and anything else gives the
 * default status. Any exception goes through withStatus, which picks NETWORK_ERROR or the default
 * status. withStatus also logs an ErrorOccurred event unless the code is JSONException.
 */
package com.netflix.mediaclient.service.user.transfer

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.BasicStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.type.FetchDirection
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6c9u6dbu6c2u6dau6c3

class RenewSsoTokenRequest (private val client: GraphQLClient,
                            private val token: String) {

        companion object

        /**
         * Both the mutation and the parsing run on Dispatchers.IO. The try/catch expression is the
         * block's value, so both paths return a Result.
         */
        suspend fun fetchToken(): Result = withContext(Dispatchers.IO) {
                try {
                        val response = client.mutate(CpuMetricsCollectorInitializer(token))
                        toResult(response.data)
                }
                catch (e: Exception) {

                        Log.error(u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(13018), e.localizedMessage ?: "", e)

                        // Only ApolloNetworkException gets a concrete status. Every other
                        // exception passes null, and withStatus replaces it with the default.
                        withStatus((e as? ApolloNetworkException)?.let { BasicStatus(StatusCode.NETWORK_ERROR) })
                }
        }

        /**
         * The returned token is always null. The error event is logged only from this path, never
         * from toResult's failure branches.
         */
        private fun withStatus(status: Status?): Result {
                val status = status ?: CommonStatus.ProcFileReaderParseException

                if (status.statusCode != StatusCode.JSONException) {
                        Logger.logEvent(ErrorOccurred(
                                        ErrorType.identity,
                                        com.netflix.cl.model.game.mobile.Error(
                                                        status.statusCode.name,
                                                        status.statusCode.value.toString(),
                                                        false,
                                                        null)))
                }

                return Result(null, status)
        }

        private fun toResult(data: CpuMetricsCollectorInitializer.Data?): Result {
                val TAG = _u6dbu6cbu6f3u6edu6d6.`_۴ۙہ۰ۚۅۓ`(13018)
                val result = data?.result

                return if (result != null && result.__typename == FetchDirection.type.name) {
                        // If onFetchDirection or its token is null, this throws, and fetchToken's
                        // catch turns it into a failure Result.
                        val token = result.onFetchDirection?.token!!

                        val prefix = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13027)
                        val message = StringBuilder(prefix)
                                .append(token)
                                .toString()

                        Log.info(TAG, message)

                        val status = CommonStatus.OK
                        Result(token, status)
                } else if (result != null && result.__typename == LeaderboardEntry.type.name) {

                        val errorCode = result.onLeaderboardEntry?.reason?.code

                        // A missing reason or code is passed to toStatus as an empty string rather
                        // than null.
                        val status = CompositeMetricsCollector.toStatus(errorCode ?: "")

                        Log.info(TAG, "Failure stats=$status")

                        Result(null, status)
                } else {

                        // This branch covers null data, a null result and any unmatched
                        // __typename. The data's string form is appended to the warning.
                        val prefix = u6c9u6dbu6c2u6dau6c3.`__ۊ۟ۑ۷ۢۘ`(13028)
                        val message = StringBuilder(prefix)
                                .append(data)
                                .append(", missing reason!")
                                .toString()

                        Log.warn(TAG, message)

                        val status = CommonStatus.ProcFileReaderParseException
                        Result(null, status)
                }
        }

        /**
         * token is non-null only in the FetchDirection branch of toResult.
         */
        data class Result(val token: String?,
                                     val statusCode: Status)
}
