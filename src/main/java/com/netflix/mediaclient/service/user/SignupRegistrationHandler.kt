/*
 * Adapts the caller's NgpSignupStepCallback to SignupRegistrationSubmit. submit builds one request
 * from the user agent's GraphQL client and current app language, starts it at once, and forwards
 * each outcome to the caller with nothing changed.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslStore
import com.netflix.mediaclient.service.user.c.SignupRegistrationSubmit
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

/** Submits the sign-up registration step in the app's language and reports the flow state it returns. */
internal class SignupRegistrationHandler(userAgent: UserAgentImpl, msl: MslStore, logger: ClLogger) :
    UserAgentComponent(userAgent, msl, logger) {
    fun submit(flowKey: String, inputFields: NGPSignupRegistrationInputFields, callback: UserAgent.NgpSignupStepCallback) {
        // The language is read on every submit call, so a language change between steps is picked
        // up by the next submission.
        SignupRegistrationSubmit(
            context, userAgent.getGraphQLClient(), flowKey, inputFields, userAgent.getCurrentAppLanguage(),
            object : SignupRegistrationSubmit.Callback {
                override fun onSuccess(signupFlowState: SignupFlowState) = callback.onSuccess(signupFlowState)

                // A failure may come with no flow state. The null is passed on beside the status,
                // so the caller decides what a missing state means.
                override fun onFailure(status: Status, signupFlowState: SignupFlowState?) =
                    callback.onFailure(status, signupFlowState)
            },
        ).submit()
    }
}
