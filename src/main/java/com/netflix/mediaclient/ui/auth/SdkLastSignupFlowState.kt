package com.netflix.mediaclient.ui.auth

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * Remembers the most recently observed [SignupFlowState] and whether SDK signup was started.
 */
object SdkLastSignupFlowState {
    @Volatile
    var lastSignupFlowState: SignupFlowState? = null

    /** Set once SDK signup has been started. */
    @Volatile
    private var signupInit = false

    fun setSignupInit() {
        signupInit = true
    }

    /**
     * True once signup has been started, even before any flow state is observed.
     */
    fun wasInSignup(): Boolean = signupInit || lastSignupFlowState != null
}
