/*
 * Sends one signup step token through a GraphQL request and reports the outcome to the caller's
 * callback. submitSignupStep builds NgpSignupStepRequest with the user agent's context, GraphQL
 * client and current app language. Both its failure and success results go through the companion
 * helpers, which log with the handler's prefix before forwarding. Success also sets a boolean
 * preference to true, and a completed flow state also clears the registration-process flag in
 * SystemMetricsLogger.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslClient
import com.netflix.mediaclient.service.user.signup.NgpSignupStepRequest
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import unnamed.StringTable5
import unnamed.StringTable8
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterF

internal class NgpSignupHandler(
    userAgent: UserAgentImpl,
    msl: MslClient,
    logger: ClLogger
) : UserAgentComponent(userAgent, msl, logger) {

    companion object {
        @JvmStatic
        fun notifyFailure(handler: NgpSignupHandler, status: Status, state: SignupFlowState?, callback: UserAgent.NgpSignupStepCallback) {
            val msg = "${handler.getLogPrefix()}${StringTableAdapterC.decode(12734)}$status"
            Log.d(StringTable5.decodeString2(12735), msg)
            callback.onFailure(status, state)
        }

        @JvmStatic
        fun notifySuccess(handler: NgpSignupHandler, state: SignupFlowState?, callback: UserAgent.NgpSignupStepCallback) {
            val msg = "${handler.getLogPrefix()}${StringTable8.unscramble(12736)}"
            Log.d(StringTable5.lookup(12735), msg)
            // Written before the callback runs, so code reached from onSuccess already sees the
            // preference set. It is set on every successful step, not only on completion.
            PreferenceUtils.putBooleanPref(handler.getUserAgent().context, StringTable5.resolve(11251), true)
            callback.onSuccess(state)
        }
    }

    fun submitSignupStep(token: String, callback: UserAgent.NgpSignupStepCallback) {
        val withoutPlayIntegrity = profileRepository.getUserIdStore().getUserId()
        val lang = getUserAgent().getCurrentAppLanguage()
        // A missing user id is only logged; the request is still sent.
        if (withoutPlayIntegrity == null) {
            Log.e(StringTableAdapterF.decrypt(12735), "${StringTable8.lookup(12738)}$withoutPlayIntegrity")
        }
        NgpSignupStepRequest(
            getUserAgent().context, getUserAgent().getGraphQLClient(), token, lang, object : NgpSignupStepRequest.Callback {
                override fun onFailure(status: Status, state: SignupFlowState?) {
                    notifyFailure(this@NgpSignupHandler, status, state, callback)
                }

                override fun onSuccess(state: SignupFlowState) {
                    // Intermediate steps leave the registration-process flag alone; only a state
                    // that isCompleted accepts passes false to it.
                    if (SignupFlowStateUtils.isCompleted(state)) {
                        SystemMetricsLogger.getInstance().updateRegistrationProcess(context, false)
                    }
                    notifySuccess(this@NgpSignupHandler, state, callback)
                }
            }
        ).execute()
    }
}
