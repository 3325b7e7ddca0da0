/*
 * Runs the signup navigate-back GraphQL mutation for a given token and clientId on an
 * IO-dispatcher coroutine and delivers the resulting SignupFlowState to a
 * UserAgent.NgpSignupStepCallback. navigateBack returns before the mutation completes. A response
 * goes to handleResult, which requires both the data and a nested signupFlowState before calling
 * onSuccess; otherwise it reports SIGNUP_MISSING_DATA. A thrown exception is mapped to a status
 * and routed through the companion's onFailure, which logs, emits an identity error event with the
 * game-play session id, and forwards to the callback.
 */
package com.netflix.mediaclient.service.user.requests

import android.content.Context
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable6
import unnamed.StringTable8

/**
 * callback is a var and is read only when the mutation finishes, so replacing it while a request
 * is in flight redirects that request's result to the new callback.
 */
class NgpSignupNavigateBack(
    var context: Context,
    val apolloClient: GraphQLClient,
    val token: String,
    val clientId: String,
    var callback: UserAgent.NgpSignupStepCallback
) {

    /**
     * Each call launches an independent coroutine; overlapping calls each deliver their own result
     * to the callback.
     */
    fun navigateBack() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val ngpSignupNavigateBack = NgpSignupNavigateBackMutation(token, clientId)
                val rawResult = apolloClient.mutate(ngpSignupNavigateBack)
                // Only data is forwarded, so a response without data surfaces as
                // SIGNUP_MISSING_DATA instead of going through the exception path.
                handleResult(
                    this@NgpSignupNavigateBack,
                    rawResult.data
                )
            } catch (e: Exception) {
                val msg = StringTable2.decodeString(10889) +
                    e.localizedMessage
                Log.e(
                    StringTable1.decodeString(13110), msg
                )
                // An ApolloNetworkException becomes NETWORK_ERROR; every other exception becomes
                // SIGNUP_NAVIGATE_BACK_ERROR.
                var rawStatus = StatusCode.SIGNUP_NAVIGATE_BACK_ERROR
                if (e is ApolloNetworkException) {
                    rawStatus = StatusCode.NETWORK_ERROR
                }
                onFailure(this@NgpSignupNavigateBack, NetflixStatus(rawStatus))
            }
        }
    }

    companion object {
        /**
         * signupFlowState defaults to null, and the only caller does not pass it, so the callback
         * gets null as the second argument here.
         */
        private fun onFailure(
            ver: NgpSignupNavigateBack,
            status: Status,
            signupFlowState: SignupFlowState? = null
        ) {
            Log.e(
                StringTable8.decodeString(13110),
                "NgpSignupNavigateBackMutation: onFailure $status"
            )
            // The session id is read when the failure happens, so the event carries whatever
            // session is current at that moment.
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
                    NetflixPlatformProvider.gamePlaySessionId,
                    null
                )
            )
            ver.callback.onFailure(status, signupFlowState)
        }

        /**
         * Its failure paths call the callback directly, so missing-data outcomes are logged but do
         * not emit the analytics event.
         */
        private fun handleResult(
            ver: NgpSignupNavigateBack,
            data: NgpSignupNavigateBackMutation.Data?
        ) {
            val tag = StringTable6.decodeString(13110)
            if (data == null) {
                Log.e(tag, "NgpSignupNavigateBackMutation is missing data")
                val er = StatusConstants.SIGNUP_MISSING_DATA
                ver.callback.onFailure(er, null)
                return
            }
            // The safe call folds a null ngpSignupNavigateBack and a null signupFlowState into one
            // case, so both produce the same status and log message.
            val signupFlowState = data.ngpSignupNavigateBack?.signupFlowState
            if (signupFlowState == null) {
                Log.e(tag, "NgpSignupNavigateBackMutation is missing")
                val er = StatusConstants.SIGNUP_MISSING_DATA
                ver.callback.onFailure(er, null)
                return
            }
            Log.d(
                tag,
                "NgpSignupNavigateBackMutation signupFlowState:$signupFlowState"
            )
            // Reached only with a non-null state, which is passed to onSuccess unchanged.
            ver.callback.onSuccess(signupFlowState)
        }
    }
}
