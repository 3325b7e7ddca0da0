/*
 * Runs the returning-account signup continuation mutation for a name and tag on an IO coroutine
 * and reports the outcome through Callback. A response missing its data or its signupFlowState
 * yields onFailure with MISSING_DATA; otherwise onSuccess receives the flow state. A thrown
 * exception maps to a network or signup-failure code and goes through reportFailure, which logs an
 * identity ErrorOccurred event before calling onFailure. The listener is invoked on the IO
 * dispatcher thread, not on the caller's thread.
 */
package com.netflix.mediaclient.service.user.signup

import android.content.Context
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus as CodeStatus
import com.netflix.mediaclient.android.app.StatusConstants as DiffToStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation as SignupMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.StringTable1
import unnamed.StringTable4
import unnamed.StringTable8
import unnamed.StringTable9

class NgpSignupStepRequest(
    var context: Context,
    val client: GraphQlClient,
    val name: String,
    val tag: String,
    var listener: Callback
) {
    /**
     * Exactly one of the two methods is called per execute.
     */
    interface Callback {
        fun onSuccess(state: SignupFlowState)
        fun onFailure(status: Status, state: SignupFlowState?)
    }

    /**
     * Returns immediately; the result arrives later through listener.
     */
    fun execute() {
        // A fresh scope on each call, tied to no lifecycle, so nothing here cancels the work.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val query = SignupMutation(name, tag)
                val result = client.mutate(query).data
                handleSignupResult(result)
            } catch (e: Exception) {
                Log.e(StringTable4.lookup(12969), StringTable9.lookup(10889) + e.localizedMessage)
                // ApolloNetworkException maps to NETWORK_ERROR; every other exception maps to
                // SIGNUP_FAILED.
                val status = when (e) {
                    is ApolloNetworkException -> StatusCode.NETWORK_ERROR
                    else -> StatusCode.SIGNUP_FAILED
                }
                reportFailure(CodeStatus(status))
            }
        }
    }

    /**
     * Only exceptions reach this path, and the listener always receives a null state from it.
     */
    private fun reportFailure(status: Status, state: SignupFlowState? = null) {
        val message = "NgpSignupReturningAccountContinueMutation: onFailure $status"
        Log.e(StringTable8.lookup(12969), message)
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
        listener.onFailure(status, null)
    }

    /**
     * Missing-data failures call the listener directly and skip the analytics event that
     * reportFailure sends.
     */
    private fun handleSignupResult(data: SignupMutation.Data?) {
        val logTag = StringTable1.lookup(12969)
        if (data == null) {
            Log.e(logTag, "NgpSignupReturningAccountContinueMutation is missing data")
            listener.onFailure(DiffToStatus.MISSING_DATA, null)
            return
        }

        // A null continuation object or a null flow state both count as missing.
        val signupState = data.ngpSignupReturningAccountContinue?.signupFlowState
        if (signupState == null) {
            Log.e(logTag, "NgpSignupReturningAccountContinueMutation is missing")
            listener.onFailure(DiffToStatus.MISSING_DATA, null)
            return
        }

        Log.d(logTag, "NgpSignupReturningAccountContinueMutation signupFlowState:${signupState}")
        listener.onSuccess(signupState)
    }

    companion object
}
