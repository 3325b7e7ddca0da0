/*
 * Sends a claim-guest GraphQL mutation built from the token and turns the reply into a
 * NetflixResult<String>. The flow has three steps: run the mutation, pull ngpplayer_claimGuest out
 * of the reply, then pick a result. Test switches read from TransferTestSettings are checked
 * before the real reply and, if any is on, return a fixed error in its place. Otherwise the result
 * depends on the reply's __typename. Each error path after the mutation calls
 * logErrorForGuestTransferEvent with the same code and message it returns. The only exceptions are
 * the ApolloException catches, which map to -7 for network failures and -1 for anything else.
 */
package com.netflix.mediaclient.service.user.requests

import android.content.Context
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.mobile.TransferType
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.GuestModeMetrics as TransferTestSettings
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerClaimGuestMutation as TransferMutation
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEvent
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerInitialized
import com.netflix.nfgsdk.internal.graphql.data.type.PerformanceTraceReported
import com.netflix.nfgsdk.internal.graphql.data.type.getData as TransferError5102
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer_ClaimGuestSuccess as TransferSuccess

import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3

/**
 * The context is used only to read the test switches, and transferType is used only to tag logged
 * errors.
 */
class ClaimGuestAccountRequest(private val context: Context,
                          private val client: GraphQLClient,
                          private val token: String,
                          private val transferType: TransferType) {

        /**
         * On success the server's message is the value. Every failure comes back as a negative
         * code with a message: -1, -7, -5101, -5102 or -5103.
         */
        suspend fun execute(): NetflixResult<String> {
                val response = try {
                        // The token is wrapped in ExceptionOccurred as the mutation input.
                        client.mutate(TransferMutation(ExceptionOccurred(token)))
                } catch (e: ApolloException) {
                        // An exception here means no reply exists, so nothing is logged through
                        // logErrorForGuestTransferEvent. Also, localizedMessage can be null.
                        return NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
                }

                val outcome: TransferMutation.Ngpplayer_claimGuest?
                val transferMockError: Boolean
                try {
                        // This is inside a try because dataAssertNoErrors can throw
                        // ApolloException, which is mapped the same way as a failed mutation.
                        outcome = response.dataAssertNoErrors.ngpplayer_claimGuest
                        transferMockError = TransferTestSettings.isAutomationGuestModeNotRegisteredEnabled(context)
                } catch (e: ApolloException) {
                        return NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
                }
                // The three fallback messages are fetched once up front. They serve both the test
                // switches and real error replies that carry no message of their own.
                val error5103Message = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(13001)
                val error5102Message = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۵_ۇۚ۷۵_`(13005)
                val error5101Message = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(13006)

                try {
                        //these are mock errors
                        val status: NetflixResult<String>? = when {
                                transferMockError -> {
                                        TransferTestSettings.logErrorForGuestTransferEvent(transferType, -1, "Transfer call failed due to test configuration")
                                        NetflixResult.withError(-1, "Transfer call failed due to test configuration")
                                }
                                TransferTestSettings.isAutomationGuestNotFoundEnabled(context) -> {
                                        TransferTestSettings.logErrorForGuestTransferEvent(transferType, -5101, error5101Message)
                                        NetflixResult.withError(-5101, error5101Message)
                                }
                                TransferTestSettings.isAutomationGuestRegisteredEnabled(context) -> {
                                        TransferTestSettings.logErrorForGuestTransferEvent(transferType, -5101, error5101Message)
                                        NetflixResult.withError(-5101, error5101Message)
                                }
                                TransferTestSettings.isAutomationCurrentPlayerGuestEnabled(context) -> {
                                        TransferTestSettings.logErrorForGuestTransferEvent(transferType, -5102, error5102Message)
                                        NetflixResult.withError(-5102, error5102Message)
                                }
                                TransferTestSettings.isAutomationServerClaimErrorEnabled(context) -> {
                                        TransferTestSettings.logErrorForGuestTransferEvent(transferType, -5103, error5103Message)
                                        NetflixResult.withError(-5103, error5103Message)
                                }
                                else -> {
                                        null
                                }
                        }

                        // A non-null status means a test switch fired. It overrides the real
                        // reply, even a successful one.
                        if(status != null)
                                return status

                        return when {
                                // This branch means the mutation returned data, but the claim
                                // field was null.
                                outcome == null -> {
                                        TransferTestSettings.logErrorForGuestTransferEvent(transferType, -1, "Empty response from server")
                                        NetflixResult.withError(-1, "Empty response from server")
                                }
                                outcome.__typename == TransferSuccess.type.name -> {
                                        // The message is read through a safe call, so a success
                                        // can carry a null value.
                                        NetflixResult(outcome.onNGPPlayer_ClaimGuestSuccess?.message, null)
                                }
                                outcome.__typename == LoggerInitialized.type.name -> {
                                        // The server's own message is preferred, and
                                        // error5101Message is used only when it is missing.
                                        val failureMsg = outcome.onNGPPlayer_GuestPlayerNotFound?.message ?: error5101Message
                                        TransferTestSettings.logErrorForGuestTransferEvent(transferType, -5101, failureMsg)
                                        NetflixResult.withError(-5101, failureMsg)
                                }
                                outcome.__typename == PerformanceTraceReported.type().name -> {
                                        val failureMsg = outcome.onNGPPlayer_GuestPlayerIsRegisteredMember?.message ?: error5101Message
                                        TransferTestSettings.logErrorForGuestTransferEvent(transferType, -5101, failureMsg)
                                        NetflixResult.withError(-5101, failureMsg)
                                }
                                // This branch is the -5102 case. It uses error5102Message when the
                                // server gives no message.
                                outcome.__typename == TransferError5102.objectType.name -> {
                                        val failureMsg = outcome.onNGPPlayer_CurrentPlayerIsAGuestError?.message ?: error5102Message
                                        TransferTestSettings.logErrorForGuestTransferEvent(transferType, -5102, failureMsg)
                                        NetflixResult.withError(-5102, failureMsg)
                                }
                                // This branch is the -5103 case. The unknown-type branch below
                                // shares the same code but uses a fixed message.
                                outcome.__typename == DiscreteEvent.diff().name -> {
                                        val failureMsg = outcome.onNGPPlayer_ClaimGuestError?.message ?: error5103Message
                                        TransferTestSettings.logErrorForGuestTransferEvent(transferType, -5103, failureMsg)
                                        NetflixResult.withError(-5103, failureMsg)
                                }
                                else -> {
                                        // Any __typename not matched above is treated as -5103.
                                        TransferTestSettings.logErrorForGuestTransferEvent(transferType, -5103, "unknown error response from server")
                                        NetflixResult.withError(-5103, "unknown error response from server")
                                }
                        }
                } catch (e: ApolloException) {
                        return NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
                }
        }
}
