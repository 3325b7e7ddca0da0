/*
 * Confirms a signup account by sending an account-confirm mutation with the token, the input
 * fields, the default profile icon size and the device id, and turns the reply into a Result.
 * execute is a suspend function, so it runs in the caller's coroutine context. If the reply holds
 * both signupFlowState and account, it becomes Success through Result.Factory.fromResponse. If
 * either is missing, the reply becomes Failure with CONFIRM_DATA_MISSING. An Exception thrown in
 * the try is logged, sent as an ErrorOccurred event and turned into Failure through fromError, so
 * callers inspect the Result type rather than catching. The companion object supplies the logTag
 * that both execute and the factory use.
 */
package com.netflix.mediaclient.service.user.signup

import android.content.Context
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogEntry
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.StatusConstants as CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import unnamed.ConfirmErrorStrings
import unnamed.FailureFallbackStrings
import unnamed.FallbackStrings
import unnamed.SignupStrings

class AccountConfirmRequest(
    var context: Context,
    var client: GraphQLClient,
    var token: String,
    var deviceId: String,
    private val inputFields: NGPSignupAccountConfirmInputFields,
) {

    suspend fun execute(): Result {
        return try {
            // token and deviceId are vars read when execute runs, so changing them between calls
            // changes the next request.
            val accountConfirm = NgpSignupAccountConfirmMutation(token, inputFields, ProfileIconSize.DEFAULT, deviceId)
            val response = client.mutate(accountConfirm)
            val signupFlowState = response.data?.ngpSignupAccountConfirm?.signupFlowState
            // Both fields must be present, and signupFlowState is known to be non-null here, so
            // fromResponse always takes its Success branch when called from this line.
            if (signupFlowState != null && response.data?.ngpSignupAccountConfirm?.account != null) {
                Result.Factory.fromResponse(
                    signupFlowState,
                    response.data!!.ngpSignupAccountConfirm?.account?.accountFields
                )
            } else {
                // This branch returns Failure directly, without the ErrorOccurred event that the
                // exception path sends.
                Log.e(logTag, "NgpSignupAccountConfirmMutation is missing data")
                Result.Failure(CommonStatus.CONFIRM_DATA_MISSING, null)
            }
        } catch (e: Exception) {
            // The entry only chooses the tag and the logging overload: the tag falls back to
            // logTag when the entry has none, and the throwable overload is used when the entry
            // holds the exception.
            val logEntry = LogEntry()
            logEntry.message = ConfirmErrorStrings.decode(13107)
            logEntry.throwable = e
            val tag = logEntry.tag ?: logTag
            if (logEntry.throwable != null) {
                Log.e(tag, logEntry.throwable!!, logEntry.message)
            } else if (logEntry.message != null) {
                Log.e(tag, logEntry.message!!)
            }
            // Only ApolloNetworkException counts as a network error; every other caught Exception
            // becomes ACCOUNT_CONFIRM_FAILED.
            val statusCode = if (e is ApolloNetworkException) {
                StatusCode.NETWORK_ERROR
            } else {
                StatusCode.ACCOUNT_CONFIRM_FAILED
            }
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    null,
                    ErrorType.identity,
                    ErrorDetails(statusCode.toString(), statusCode.name, null, null, null),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    null,
                )
            )
            Result.Factory.fromError(NetflixStatus(statusCode))
        }
    }

    // Outcome of the account confirmation mutation.
    interface Result {
        /**
         * Both fields are nullable, but execute only builds Success with a non-null
         * signupFlowState.
         */
        data class Success(
            val signupFlowState: SignupFlowState?,
            val accountFields: AccountFields?,
        ) : Result
        /**
         * Every Failure built in this file has a null signupFlowState, so callers learn the cause
         * from status alone.
         */
        data class Failure(
            val status: Status,
            val signupFlowState: SignupFlowState?,
        ) : Result

        object Factory {
            /**
             * Returns Failure(CONFIRM_DATA_MISSING) for a null signupFlowState and Success
             * otherwise, logging at error or debug level; for example, a null state with non-null
             * accountFields gives Failure and drops the accountFields.
             */
            fun fromResponse(
                signupFlowState: SignupFlowState?,
                accountFields: AccountFields?,
            ): Result =
                if (signupFlowState == null) {
                    Log.e(
                        AccountConfirmRequest.logTag,
                        "NgpSignupAccountConfirmMutation signupFlowState is missing",
                    )
                    Failure(
                        status = CommonStatus.CONFIRM_DATA_MISSING,
                        signupFlowState = null,
                    )
                } else {
                    val message: String? = "NgpSignupAccountConfirmMutation signupFlowState: $signupFlowState"
                    Log.d(
                        AccountConfirmRequest.logTag,
                        message ?: FallbackStrings.decode(18),
                    )
                    Success(
                        signupFlowState = signupFlowState,
                        accountFields = accountFields,
                    )
                }

            /**
             * Logs the status and wraps it in a Failure with no signupFlowState; execute passes a
             * NetflixStatus built from NETWORK_ERROR or ACCOUNT_CONFIRM_FAILED.
             */
            fun fromError(
                status: Status,
            ): Result {
                val message: String? = "NgpSignupAccountConfirmMutation: onFailure $status"
                Log.e(
                    AccountConfirmRequest.logTag,
                    message ?: FailureFallbackStrings.decode(18),
                )
                return Failure(
                    status = status,
                    signupFlowState = null,
                )
            }
        }
    }

    /**
     * Provides the logTag used by execute() and by Result.Factory.
     */
    companion object : LogTag(SignupStrings.decode(13097))
}
