/*
 * Sends a signup registration submit mutation through a GraphQL client and reports the result to a
 * caller-supplied Callback. submit starts a coroutine on the IO dispatcher and runs the mutation.
 * It hands the response data to handleResponse in the companion object, and thrown exceptions go
 * to handleFailure instead. Both companion functions read context and callback from the instance
 * passed to them, so changing those var fields before the coroutine reaches them changes where
 * results go. Callbacks run on an IO dispatcher thread, not on the caller's thread.
 */
package com.netflix.mediaclient.service.user.c

import android.content.Context
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.StatusConstants as CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GuestModeMetrics as UserState
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ErrorMessageStrings
import unnamed.ErrorTagStrings
import unnamed.PreferenceStrings
import unnamed.RegistrationStrings
import unnamed.SignupStrings

class SignupRegistrationSubmit(
    var context: Context,
    val client: GraphQLClient,
    val sessionId: String,
    val inputFields: NGPSignupRegistrationInputFields,
    val registrationId: String,
    var callback: Callback,
) {
    /**
     * onSuccess always gets a non-null signupFlowState, and every failure path in this class
     * passes null as the second argument of onFailure.
     */
    interface Callback {
        fun onSuccess(signupFlowState: SignupFlowState)

        fun onFailure(status: Status, signupFlowState: SignupFlowState?)
    }

    fun submit(){
        // A new scope is made on each call and the launched Job is not kept, so submit returns at
        // once and cannot be cancelled from here; calling it twice sends two mutations.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val watchList = NgpSignupRegistrationSubmitMutation(sessionId, inputFields, true, registrationId)
                val response = client.mutate(watchList)
                // handleResponse runs inside the try, so an exception it raises, including one
                // thrown from a callback, is caught below and reported through handleFailure too.
                handleResponse(this@SignupRegistrationSubmit, response.data)
            } catch (e: Exception) {
                Log.e(ErrorTagStrings.decode(13091),
                    ErrorMessageStrings.decode(10889) + e.localizedMessage)
                // Only ApolloNetworkException maps to NETWORK_ERROR; any other Exception maps to
                // REGISTRATION_SUBMIT_FAILED.
                val status: Status =
                    if (e is ApolloNetworkException) NetflixStatus(
                        StatusCode.NETWORK_ERROR
                    )
                    else NetflixStatus(StatusCode.REGISTRATION_SUBMIT_FAILED)

                handleFailure(this@SignupRegistrationSubmit, status, null)

            }

        }
    }

    companion object {
        /**
         * Only the exception path reaches this function. It logs, emits an identity ErrorOccurred
         * event with the status code's value as a string, its name and the game play session id,
         * then calls onFailure; missing-data failures in handleResponse emit no event.
         */
        private fun handleFailure(
            metrics: SignupRegistrationSubmit,
            status: Status,
            signupFlowState: SignupFlowState?
        ) {
            val callback = metrics.callback
            Log.e(SignupStrings.decode(13091), "ngpSignupRegistrationSubmit: onFailure $status")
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
            callback.onFailure(status, null)
        }

        private fun handleResponse(
            metrics: SignupRegistrationSubmit,
            data: NgpSignupRegistrationSubmitMutation.Data?
        ) {
            val context = metrics.context
            val callback = metrics.callback
            val logTag = RegistrationStrings.decode(13091)

            // Success needs non-null data and isAutomationRegistrationErrorEnabled returning
            // false; when that check returns true, even a complete response is reported as
            // SIGNUP_DATA_MISSING, the same as null data.
            if (data != null && !UserState.isAutomationRegistrationErrorEnabled(context)) {
                val signupRegistrationSubmit = data.ngpSignupRegistrationSubmit
                // A null ngpSignupRegistrationSubmit and a null signupFlowState inside it lead to
                // the same SIGNUP_DATA_MISSING failure.
                val signupFlowState = signupRegistrationSubmit?.signupFlowState

                if (signupFlowState == null) {
                    Log.e(logTag, "ngpSignupRegistrationSubmit is missing")
                    val status: Status = CommonStatus.SIGNUP_DATA_MISSING
                    callback.onFailure(status, null)
                } else {
                    // The preference is set to true only on this branch and before onSuccess, so
                    // it is set only after a signupFlowState was returned.
                    PreferenceUtils.putBoolean(context, PreferenceStrings.decode(11251), true)
                    Log.d(logTag, "ngpSignupRegistrationSubmit signupFlowState:$signupFlowState")
                    callback.onSuccess(signupFlowState)
                }
            } else {
                Log.e(logTag, "NgpSignupRegistrationSubmitMutation is missing data")
                val status: Status = CommonStatus.SIGNUP_DATA_MISSING
                callback.onFailure(status, null)
            }
        }
    }

}
