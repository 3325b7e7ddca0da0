/*
 * Confirms a signup account and reports the outcome through an NgpSignupStepCallback. It first
 * checks the stored user id and, unless the user is already a guest, replaces it. Then it runs an
 * AccountConfirmRequest on the IO dispatcher. A failed request goes straight to the callback. A
 * successful one has its account fields mapped to account data and passed to
 * handleAccountDataFetchedLoginSuccess, whose status decides between success and failure. On each
 * path that returns normally, exactly one of callback.onSuccess or callback.onFailure is called,
 * once. A full success also marks the account confirmed in SignupDataStore and clears the
 * SystemMetricsLogger record.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslClient
import com.netflix.mediaclient.service.user.UserType.Companion.isGuest
import com.netflix.mediaclient.service.user.signup.AccountConfirmRequest
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataMapper as ConfirmedAccountMapper
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable5
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD

class SignupAccountConfirmWorkflow(
    agent: UserAgentImpl,
    msl: MslClient,
    logger: ClLogger
): LoginHandler(agent, msl, logger) {

     /**
      * Being a suspend function that moves the request into withContext(Dispatchers.IO), the
      * callback runs on an IO dispatcher thread, not the caller's thread.
      */
     suspend fun confirmAccount(
        accountToken: String,
        inputFields: NGPSignupAccountConfirmInputFields,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        // A null id is only logged; the flow goes on either way.
        val existingGuestToken = profileRepository.getUserIdStore().getUserId()
        val tag = StringTable9.lookupLabel(12143)
        if (existingGuestToken == null) {
            Log.e(tag, StringTable5.decodeString(12738) + existingGuestToken)
        }
        // Only a user that is not a guest yet gets a new guest session marker
        if (!getUserAgent().getUserType().isGuest()) {
            // This overwrites the stored user id before the request is sent, so anything that
            // reads the id store later sees the replaced value.
            profileRepository.getUserIdStore().setUserId(StringTableAdapterD.decodeString(12127))
        } else {
            Log.i(tag, "use existing guest tokens so this is not new account registration - SignupAccountConfirmWorkflow")
        }

        withContext(Dispatchers.IO) {
            val logTag = StringTableAdapterA.decodeString(12143)
            // The request takes the agent's context, GraphQL client and current app language along
            // with the token and input fields; execute() runs inside the IO block.
            val result = AccountConfirmRequest(getUserAgent().context, getUserAgent().getGraphQLClient(), accountToken, getUserAgent().getCurrentAppLanguage(), inputFields).execute()
            when (result) {
                is AccountConfirmRequest.Result.Failure -> sendFailure(this@SignupAccountConfirmWorkflow, result.status, result.signupFlowState, callback)
                is AccountConfirmRequest.Result.Success -> {
                    // reset it
                    SystemMetricsLogger.getInstance().updateRegistrationProcess(context, false)
                    // This is null both when the response has no account fields and when the
                    // mapper returns null, and both cases take the MISSING_DATA branch.
                    val confirmedAccount =
                        result.accountFields?.let { with(ConfirmedAccountMapper) { it.toAccountData() } }
                    if (confirmedAccount == null) {
                        Log.i(
                            logTag,
                            StringTableAdapterC.decodeString(12764) + result + StringTableAdapterC.decodeString(12765)
                        )

                        sendFailure(
                            this@SignupAccountConfirmWorkflow,
                            StatusConstants.MISSING_DATA,
                            result.signupFlowState,
                            callback
                        )

                        // Leaves only the withContext block. This skips handleAccountDataFetchedLoginSuccess so
                        // the callback is not called a second time.
                        return@withContext
                    }

                    // Even a confirmed request can still fail here, since success is judged by the
                    // inherited login handling's status.
                    val status = handleAccountDataFetchedLoginSuccess(confirmedAccount)
                    if (status.isSucceeded()) {
                        Log.i(logTag, getLogPrefix() + " accountConfirm in success!")

                        // The confirmation is recorded and the registration record is cleared
                        // before sendSuccess, so the callback already sees that state.
                        SignupDataStore.getInstance().onAccountConfirmed(context)

                        SystemMetricsLogger.getInstance().clear(context)
                        sendSuccess(this@SignupAccountConfirmWorkflow, result.signupFlowState, callback)
                    } else {
                        Log.error(logTag, getLogPrefix() + " accountConfirm failed!")
                        sendFailure(this@SignupAccountConfirmWorkflow, status, result.signupFlowState, callback)
                    }
                }
            }
        }
    }

    /**
     * These helpers take the workflow as a parameter only to read its log prefix; both log and
     * then forward the signup flow state, which may be null.
     */
    companion object {

        /**
         * This reports the given status unchanged, whether it came from the request, from
         * MISSING_DATA or from login handling.
         */
        private fun sendFailure(
            collector: SignupAccountConfirmWorkflow,
            status: Status,
            signupState: SignupFlowState?,
            callback: UserAgent.NgpSignupStepCallback
        ) {
            val cometMetrics =
                collector.getLogPrefix() + StringTableAdapterA.lookupLabel(12767) + status
            Log.i(StringTable1.decodeString2(12143), cometMetrics)
            callback.onFailure(status, signupState)
        }

        private fun sendSuccess(
            collector: SignupAccountConfirmWorkflow,
            signupState: SignupFlowState?,
            callback: UserAgent.NgpSignupStepCallback
        ) {
            val cometMetrics =
                collector.getLogPrefix() + StringTable8.decodeString2(12766)
            Log.i(StringTable2.decodeString2(12143), cometMetrics)
            callback.onSuccess(signupState)
        }
    }
}
